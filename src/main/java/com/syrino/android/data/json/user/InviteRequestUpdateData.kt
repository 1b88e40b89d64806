/*
 * Reads two host-approval flags, each false when its key is missing.
 */
package com.syrino.android.data.json.user

import org.json.JSONObject

class InviteRequestUpdateData(json: JSONObject) {
    val isPrivateHostApproval: Boolean = json.optBoolean("private_host_approval")
    val isPaidHostApproval: Boolean = json.optBoolean("paid_host_approval")
}
