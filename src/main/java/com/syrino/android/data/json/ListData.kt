package com.syrino.android.data.json

import org.json.JSONObject

/** One page of list results, each item made by `parse`; none when the page has no items. */
class ListData(json: JSONObject, parse: (JSONObject) -> Any) {
    @JvmField
    val items: List<*>? = json.optJSONArray("items")?.objects(parse)
}
