/*
 * Two named targets for profile edit scrolling: about me and location.
 */
package com.syrino.android.features.profile.constants

enum class ProfileEditScrollTarget {
    ABOUT_ME,
    LOCATION,
}
