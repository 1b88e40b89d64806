package com.syrino.android.data.models

import org.json.JSONObject

/** An event; its current instance carries the paging index. */
class Event(json: JSONObject) {
    val id = json.optLong("id")
    val title: String = json.optString("title")
    val currentInstance = Instance(json.getJSONObject("current_instance"))

    /** One occurrence of an event. */
    class Instance(json: JSONObject) {
        @JvmField
        val index: Int = json.getInt("index")
    }
}
