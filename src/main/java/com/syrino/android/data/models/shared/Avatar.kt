/*
 * Groups avatar settings; here it declares only which status updates an avatar tracks.
 */
package com.syrino.android.data.models.shared

object Avatar {
    enum class UpdateTrackingMode { BLOCKED_ONLY, ALL_STATUS, PRESENCE_ONLY }
}
