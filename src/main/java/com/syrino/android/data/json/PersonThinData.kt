/*
 * Holds a compact member record: a required id, a display name and an avatar URL.
 */
package com.syrino.android.data.json

import org.json.JSONObject
import java.io.Serializable

class PersonThinData(json: JSONObject) : Serializable {
    val id: Long = json.getLong("id")
    /**
     * Trimming removes the joining space when either name part is missing.
     */
    val fullName = "${json.optString("first_name")} ${json.optString("last_name")}".trim()
    val avatarUrl: String = json.optString("avatar_url")
}
