package com.syrino.android.app.models.spaces

/** A network feature that may be switched on; its key is the lower-case name. */
enum class FeatureFlag {
    SEGMENTS,
    MEMBER_PROFILE_SIMILARITIES,
    LOCATION,
}
