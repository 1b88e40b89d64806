package com.syrino.android.features.indicators.api

/** The unread activity of one kind (notifications, chats...). */
class Indicators(val kind: String, val unreadCount: Int) {
    val hasAnyActivity get() = unreadCount > 0
}
