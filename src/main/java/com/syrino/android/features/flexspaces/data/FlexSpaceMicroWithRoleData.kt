package com.syrino.android.features.flexspaces.data

import org.json.JSONObject

/** A flex space and the member's role in it. */
class FlexSpaceMicroWithRoleData(json: JSONObject) {
    val id = json.getLong("id")
    val name: String = json.optString("name")
    val role: String = json.optString("role")
}
