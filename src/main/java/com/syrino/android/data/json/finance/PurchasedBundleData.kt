package com.syrino.android.data.json.finance

import org.json.JSONObject
import java.io.Serializable

/** A bundle the user bought, with its subscription state. */
class PurchasedBundleData(json: JSONObject) : Serializable {
    val id: Long = json.getLong("id")
    val name: String = json.optString("name")
    /** Bought outside the app's own billing. */
    val isExternalBundle: Boolean = json.optBoolean("external")
    val subscription = Subscription(json.getJSONObject("subscription"))
    val isTrialingSubscription get() = subscription.status == "trialing"
    val isTrialingSubscriptionOrPastDue get() = isTrialingSubscription || subscription.isPastDue

    /** The subscription of a purchase: "active", "trialing", "past_due" or "canceled". */
    class Subscription(json: JSONObject) : Serializable {
        val status: String = json.getString("status")
        val isPastDue get() = status == "past_due"
    }
}
