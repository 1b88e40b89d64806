/*
 * Reads a purchased bundle together with its required subscription and derives trial and past-due
 * states from the subscription's status string.
 */
package com.syrino.android.data.json.finance

import org.json.JSONObject
import java.io.Serializable

class PurchasedBundleData(json: JSONObject) : Serializable {
    val id: Long = json.getLong("id")
    val name: String = json.optString("name")
    /**
     * bundleId is 0 when the key is missing.
     */
    val bundleId: Long = json.optLong("bundle_id")
    val isExternalBundle: Boolean = json.optBoolean("external")
    val subscription = Subscription(json.getJSONObject("subscription"))
    /**
     * The status must equal the exact lowercase string, so a status of "past_due" makes only the
     * combined flag true.
     */
    val isTrialingSubscription get() = subscription.status == "trialing"
    val isTrialingSubscriptionOrPastDue get() = isTrialingSubscription || subscription.isPastDue

    class Subscription(json: JSONObject) : Serializable {
        val status: String = json.getString("status")
        val isPastDue get() = status == "past_due"
    }
}
