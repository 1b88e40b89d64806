/*
 * Reads a plan with a required id, a name and a token-gated flag.
 */
package com.syrino.android.data.json.finance

import org.json.JSONObject
import java.io.Serializable

class PlanData(json: JSONObject) : Serializable {
    val id: Long = json.getLong("id")
    val name: String = json.optString("name")
    /**
     * The flag is false when the key is missing.
     */
    val isTokenGated: Boolean = json.optBoolean("token_gated")
}
