/*
 * Live space parsed from JSON, with a member search model for its participants. Its nested Usage
 * is read from the current network's live usage endpoint.
 */
package com.syrino.android.app.models.spaces.api

import androidx.lifecycle.LifecycleOwner
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.Command
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.components.MemberSearchModel
import org.json.JSONObject

class LiveSpace(json: JSONObject) : Space(json) {
    /**
     * name is required: getString throws if the key is missing, unlike the optional fields below.
     */
    val name: String = json.getString("name")
    val lightAvatarUrl: String = json.optString("light_avatar_url")
    val hostId = json.optLong("host_id")
    /**
     * Uses the id inherited from Space, which the superclass constructor has already set before
     * this initializer runs.
     */
    val participantPresence = MemberSearchModel("spaces/$id/participants")

    /**
     * Both counts are required; a missing used or limit makes the constructor throw.
     */
    class Usage(json: JSONObject) {
        val used = json.getInt("used")
        val limit = json.getInt("limit")
    }

    companion object {
        /**
         * Network.current() throws if no network is chosen, before any request is sent.
         */
        fun getUsage(owner: LifecycleOwner, onSuccess: (Usage) -> Unit, onError: (CommandError) -> Unit) =
            Command("GET", "networks/${Network.current().id}/live_usage")
                .send(owner, ::Usage, MNConsumer { onSuccess(it) }, MNConsumer { onError(it) })
    }
}
