package com.syrino.android.data.models.shared

/** A member's avatar. */
object Avatar {
    /** Which live status updates an avatar follows. */
    enum class UpdateTrackingMode { BLOCKED_ONLY, ALL_STATUS, PRESENCE_ONLY }
}
