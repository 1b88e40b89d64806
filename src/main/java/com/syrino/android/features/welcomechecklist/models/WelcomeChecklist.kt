package com.syrino.android.features.welcomechecklist.models

import org.json.JSONObject

/** A network's welcome checklist and how much of it the member has done. */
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
