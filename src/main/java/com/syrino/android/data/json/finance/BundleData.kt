package com.syrino.android.data.json.finance

import org.json.JSONObject

/** A purchasable bundle and the plan offered first. */
class BundleData(json: JSONObject) {
    val name: String = json.optString("name")
    val defaultPlan = PlanData(json.getJSONObject("default_plan"))
}
