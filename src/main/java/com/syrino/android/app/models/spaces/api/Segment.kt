package com.syrino.android.app.models.spaces.api

import org.json.JSONObject

/** A member segment, with its avatar. */
class Segment(json: JSONObject) {
    val id: Long? = json.getLong("id")
    val avatarURL: String = json.optString("avatar_url")
}
