/*
 * Full-screen component fragment that adds only the profile edit title; create returns a new
 * instance with no arguments.
 */
package com.syrino.android.features.profile.screens

import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.fragments.component.FullComponentFragment

class ProfileEditFragment : FullComponentFragment() {
    override fun onSetupComponents() = addTitle(MNString.fromStringRes(R.string.profile_edit_title))

    companion object {
        fun create() = ProfileEditFragment()
    }
}
