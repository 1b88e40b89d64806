/*
 * Feature flags read by Network, each looked up by its lowercase name.
 */
package com.syrino.android.app.models.spaces

enum class FeatureFlag {
    SEGMENTS,
    MEMBER_PROFILE_SIMILARITIES,
    LOCATION,
}
