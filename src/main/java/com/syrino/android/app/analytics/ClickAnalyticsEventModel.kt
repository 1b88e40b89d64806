/*
 * Click analytics event that logs its data-class string form to Timber under the Analytics tag.
 */
package com.syrino.android.app.analytics

import com.syrino.android.app.managers.AppSession
import timber.log.Timber

data class ClickAnalyticsEventModel(val event: ClickEvent, val objectType: ObjectType, val networkId: Long?) {

    fun log() = Timber.tag("Analytics").i("%s", this)

    companion object {
        // Factory that stamps the event with the session's current network id, or null when no
        // network is set.
        @JvmStatic
        fun createEventModelWithIntermediateNetwork(event: ClickEvent, objectType: ObjectType) =
            ClickAnalyticsEventModel(event, objectType, AppSession.network?.id)
    }
}
