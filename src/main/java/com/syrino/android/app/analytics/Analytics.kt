/*
 * Defines the click action name and logs event bodies through Timber under the Analytics tag.
 */
package com.syrino.android.app.analytics

import com.syrino.android.app.analytics.json.body.EventLogBody
import timber.log.Timber

enum class Action(val action: String) { CLICK("click") }

object Analytics {
    fun logEvent(body: EventLogBody) = Timber.tag("Analytics").i("%s", body)
}
