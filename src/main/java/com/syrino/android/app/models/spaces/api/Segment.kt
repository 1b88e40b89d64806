/*
 * Wraps a segment JSON object, reading a required id and an optional avatar URL.
 */
package com.syrino.android.app.models.spaces.api

import org.json.JSONObject

class Segment(json: JSONObject) {
    val id: Long? = json.getLong("id")
    val avatarURL: String = json.optString("avatar_url")
}
