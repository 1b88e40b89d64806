/*
 * Parses a space summary from JSON. id is required and getLong throws if it is missing, while name
 * and role fall back to optString's empty default.
 */
package com.syrino.android.features.flexspaces.data

import org.json.JSONObject

class FlexSpaceMicroWithRoleData(json: JSONObject) {
    val id = json.getLong("id")
    val name: String = json.optString("name")
    val role: String = json.optString("role")
}
