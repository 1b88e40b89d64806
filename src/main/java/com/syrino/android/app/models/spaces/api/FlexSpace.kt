package com.syrino.android.app.models.spaces.api

import org.json.JSONObject

/** A content space. */
class FlexSpace(json: JSONObject) : Space(json) {
    val name: String = json.optString("name")
    val subtitle: String = json.optString("subtitle")
    val bundleId = json.optLong("bundle_id").takeIf { it > 0 }
    var hasPendingInviteRequest = json.optBoolean("has_pending_invite_request")
}
