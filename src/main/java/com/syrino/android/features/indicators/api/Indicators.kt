/*
 * Unread count for one kind. hasAnyActivity is true only for counts above zero, so zero and
 * negative counts read as no activity.
 */
package com.syrino.android.features.indicators.api

class Indicators(val kind: String, val unreadCount: Int) {
    val hasAnyActivity get() = unreadCount > 0
}
