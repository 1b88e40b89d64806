package com.syrino.android.features.profile.screens

import androidx.core.os.bundleOf
import com.syrino.android.ui.fragments.MBFragment

/** A member's profile. */
class ProfileFragment : MBFragment() {
    companion object {
        @JvmStatic
        fun createForUser(userId: Long) = ProfileFragment().apply { arguments = bundleOf("user_id" to userId) }
    }
}
