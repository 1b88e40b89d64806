/*
 * Binds the new-coursework event on a Pusher connection. It reads course_id from each event's JSON
 * data into a NewCourseworkEventData and dispatches it with this listener; getLong throws when
 * course_id is missing or not numeric.
 */
package com.syrino.android.features.indicators.presenters.network.pusher.events

import app.actions2.DispatchAction
import com.pusher.client.Pusher
import com.syrino.android.features.indicators.api.Indicators
import com.syrino.android.features.indicators.data.NewCourseworkEventData
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class CoursesPusherEventListener(val scope: CoroutineScope, val onIndicators: suspend (List<Indicators>) -> Unit) {
    var unreadCoursework = 0

    fun bind(pusher: Pusher) = pusher.bind("new-coursework") { DispatchAction(this, NewCourseworkEventData(JSONObject(it.data).getLong("course_id")), 18).run() }
}
