package com.syrino.android.data.json.space

import org.json.JSONObject

/** A member segment: a selectable label. */
class SegmentData(json: JSONObject) {
    @JvmField
    val id: Long = json.getLong("id")

    @JvmField
    val title: String = json.getString("title")
}
