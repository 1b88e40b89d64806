/*
 * Reads an asset's required id from JSON.
 */
package com.syrino.android.data.json

import org.json.JSONObject

class AssetData(json: JSONObject) {
    val id: Long = json.getLong("id")
}
