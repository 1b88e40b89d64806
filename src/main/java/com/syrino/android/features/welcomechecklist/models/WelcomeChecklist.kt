/*
 * Holds the checklist's total and completed counts. Both are read from JSON with optInt, so a
 * missing key starts at 0, and updateProgress overwrites them.
 */
package com.syrino.android.features.welcomechecklist.models

import org.json.JSONObject

class WelcomeChecklist(json: JSONObject) {
    var totalCount = json.optInt("total_count")
        private set
    var totalCompletedCount = json.optInt("total_completed_count")
        private set

    fun updateProgress(totalCount: Int, totalCompletedCount: Int) {
        this.totalCount = totalCount
        this.totalCompletedCount = totalCompletedCount
    }
}
