/*
 * Reads a tag's name from JSON, throwing if the name key is absent.
 */
package com.syrino.android.data.models

import org.json.JSONObject

class Tag(json: JSONObject) {
    val name: String = json.getString("name")
}
