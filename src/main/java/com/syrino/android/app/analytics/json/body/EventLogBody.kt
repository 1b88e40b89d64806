/*
 * Plain data holder for one analytics event, logged by Analytics.logEvent.
 */
package com.syrino.android.app.analytics.json.body

data class EventLogBody(val journey: String, val action: String, val objectType: String, val objectID: String, val spaceID: Long)
