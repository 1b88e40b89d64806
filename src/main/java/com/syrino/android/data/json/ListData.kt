/*
 * Parses the "items" array of a list reply with a caller-supplied element parser.
 */
package com.syrino.android.data.json

import org.json.JSONObject

class ListData(json: JSONObject, parse: (JSONObject) -> Any) {
    @JvmField
    val items: List<*>? = json.optJSONArray("items")?.objects(parse)
}
