package com.syrino.android.data.json

import org.json.JSONObject

/** An asset uploaded to the API. */
class AssetData(json: JSONObject) {
    val id: Long = json.getLong("id")
}
