/*
 * A single-instance callback that accepts a profile-edit scroll target and does nothing with it.
 */
package com.syrino.android.features.profile.screens

import com.syrino.android.features.profile.constants.ProfileEditScrollTarget

object IgnoreScrollTargetAction : (ProfileEditScrollTarget) -> Unit {
    override fun invoke(it: ProfileEditScrollTarget) {
        // No-op
    }
}
