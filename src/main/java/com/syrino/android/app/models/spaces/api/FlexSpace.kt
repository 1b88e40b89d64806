/*
 * Flex space parsed from JSON, with optional fields defaulting to empty or false.
 */
package com.syrino.android.app.models.spaces.api

import com.syrino.android.app.managers.AppSession
import com.syrino.android.data.json.longs
import org.json.JSONObject

class FlexSpace(json: JSONObject) : Space(json) {
    val name: String = json.optString("name")
    val subtitle: String = json.optString("subtitle")
    /**
     * bundleId is null unless the value is positive; a missing key reads as 0, which also gives
     * null.
     */
    val bundleId = json.optLong("bundle_id").takeIf { it > 0 }
    var hasPendingInviteRequest = json.optBoolean("has_pending_invite_request")
    /**
     * Computed once at construction from the session user, so it does not follow later sign-ins.
     */
    val isJoined = AppSession.user?.id in json.optJSONArray("member_ids").longs()
}
