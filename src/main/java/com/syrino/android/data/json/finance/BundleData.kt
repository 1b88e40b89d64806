/*
 * Reads a purchasable bundle with a required default plan and an optional list of plans, exposing
 * the first two plans by position.
 */
package com.syrino.android.data.json.finance

import com.syrino.android.data.json.objects
import org.json.JSONObject
import java.io.Serializable

class BundleData(json: JSONObject) : Serializable {
    val id: Long = json.getLong("id")
    val name: String = json.optString("name")
    val defaultPlan = PlanData(json.getJSONObject("default_plan"))
    private val plans = json.optJSONArray("plans").objects(::PlanData)
    /**
     * These return null when the list is shorter; with one plan, secondPlan is null.
     */
    val firstPlan get() = plans.getOrNull(0)
    val secondPlan get() = plans.getOrNull(1)
}
