/*
 * Binds the user-joined event on a Pusher connection. It reads space_id from each event's JSON
 * data into a UserJoinedSpaceEventData and dispatches it with this listener; getLong throws when
 * space_id is missing or not numeric.
 */
package com.syrino.android.features.flexspaces.presenters.network.pusher.events

import androidx.lifecycle.lifecycleScope
import app.actions2.DispatchAction
import com.pusher.client.Pusher
import com.syrino.android.features.flexspaces.data.pusher.UserJoinedSpaceEventData
import com.syrino.android.features.flexspaces.fragments.FlexSpaceFragment
import org.json.JSONObject

class FlexSpacePusherEventListener(val fragment: FlexSpaceFragment) {
    val scope get() = fragment.lifecycleScope

    fun bind(pusher: Pusher) = pusher.bind("user-joined") { DispatchAction(this, UserJoinedSpaceEventData(JSONObject(it.data).getLong("space_id")), 17).run() }
}
