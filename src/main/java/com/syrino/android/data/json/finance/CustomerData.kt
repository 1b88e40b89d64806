package com.syrino.android.data.json.finance

import org.json.JSONObject
import java.io.Serializable

/** The billing customer of the signed-in user: the billing email, the payment method and the billing portal. */
class CustomerData(json: JSONObject) : Serializable {
    val email: String = json.optString("email")
    val paymentMethod: String = json.optString("payment_method")
    val portalUrl: String = json.optString("portal_url")
}
