/*
 * Reads both counts with getInt, so a missing or unparsable key throws JSONException.
 */
package com.syrino.android.features.welcomechecklist.models.json.data

import org.json.JSONObject

class WelcomeChecklistItemUpdateData(json: JSONObject) {
    val totalCount = json.getInt("total_count")
    val totalCompletedCount = json.getInt("total_completed_count")
}
