/*
 * Parses a comment from JSON. id and author are required and throw when missing, while text and
 * likes default to empty and zero.
 */
package com.syrino.android.features.content.shared.data

import com.syrino.android.data.json.PersonThinData
import org.json.JSONObject
import java.io.Serializable

class Comment(json: JSONObject) : Serializable {
    val id: Long = json.getLong("id")
    val author = PersonThinData(json.getJSONObject("author"))
    val text: String = json.optString("text")
    val likes = json.optInt("likes")
}
