package com.syrino.android.features.profile.constants

/** The section of the profile edit screen to scroll to. */
enum class ProfileEditScrollTarget {
    ABOUT_ME,
    LOCATION,
}
