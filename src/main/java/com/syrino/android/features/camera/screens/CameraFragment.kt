/*
 * Shows a full-screen component fragment whose setup adds only a camera title. Both factory
 * methods return a new fragment with this same setup.
 */
package com.syrino.android.features.camera.screens

import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.fragments.component.FullComponentFragment

class CameraFragment : FullComponentFragment() {
    override fun onSetupComponents() = addTitle(MNString.fromStringRes(R.string.camera_title))

    companion object {
        @JvmStatic
        fun createForExistingUser(flag: Boolean) = CameraFragment()

        @JvmStatic
        fun createForNetworkCreation() = CameraFragment()
    }
}
