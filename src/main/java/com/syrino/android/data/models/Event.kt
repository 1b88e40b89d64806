/*
 * Parses an event with its required current instance and space tag, and fetches the event pass URL
 * through a Command.
 */
package com.syrino.android.data.models

import androidx.lifecycle.LifecycleOwner
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.*
import com.syrino.android.features.feed.cards.post.SpaceTag
import org.json.JSONObject

class Event(json: JSONObject) {
    val id = json.optLong("id")
    val title: String = json.optString("title")
    val currentInstance = Instance(json.getJSONObject("current_instance"))
    /**
     * Without a "space" object, the tag is built from an object whose name is blank.
     */
    val spaceTag = SpaceTag(json.optJSONObject("space") ?: JSONObject().put("name", ""))

    class Instance(json: JSONObject) {
        @JvmField
        val index: Int = json.getInt("index")
    }

    /**
     * The pass URL is read from the reply's "url" field, and a missing field is reported through
     * onError.
     */
    fun fetchEventPass(owner: LifecycleOwner, onSuccess: MNConsumer<in String>, onError: MNConsumer<in CommandError>) =
        Command("GET", "events/$id/pass").send(owner, { it.getString("url") }, onSuccess, onError)
}
