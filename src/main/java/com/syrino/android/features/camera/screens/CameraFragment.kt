package com.syrino.android.features.camera.screens

import androidx.core.os.bundleOf
import com.syrino.android.ui.fragments.MBFragment

/** The camera, taking a profile photo for a user or a photo for a new network. */
class CameraFragment : MBFragment() {
    companion object {
        @JvmStatic
        fun createForExistingUser(flag: Boolean) = CameraFragment().apply { arguments = bundleOf("existing_user" to flag) }

        @JvmStatic
        fun createForNetworkCreation() = CameraFragment().apply { arguments = bundleOf("network_creation" to true) }
    }
}
