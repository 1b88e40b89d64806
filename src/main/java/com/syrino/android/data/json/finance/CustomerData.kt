/*
 * Reads billing customer details from JSON, each field optional.
 */
package com.syrino.android.data.json.finance

import org.json.JSONObject
import java.io.Serializable

class CustomerData(json: JSONObject) : Serializable {
    val email: String = json.optString("email")
    val paymentMethod: String = json.optString("payment_method")
    val portalUrl: String = json.optString("portal_url")
}
