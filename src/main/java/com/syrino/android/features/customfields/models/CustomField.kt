/*
 * Parses one custom field from JSON: id is required and throws when absent, while title and member
 * count fall back to empty and zero.
 */
package com.syrino.android.features.customfields.models

import com.syrino.android.app.models.spaces.api.Segment
import com.syrino.android.data.json.objects
import org.json.JSONObject

class CustomField(json: JSONObject) {
    val id = json.getLong("id")
    val title: String = json.optString("title")
    val totalMemberships = json.optInt("total_memberships")
    val segments = json.optJSONArray("segments").objects(::Segment)
}
