package com.syrino.android.features.profile.screens

import androidx.core.os.bundleOf
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.fragments.component.FullComponentFragment

/** A member's profile. */
class ProfileFragment : FullComponentFragment() {
    override fun onSetupComponents() = addTitle(MNString.fromStringRes(R.string.profile_title))

    companion object {
        private const val USER_ID = "user_id"

        fun createForUser(userId: Long) = ProfileFragment().apply { arguments = bundleOf(USER_ID to userId) }
    }
}
