package com.syrino.android.features.profile.screens

import android.app.AlertDialog
import android.os.Bundle
import com.syrino.android.R
import com.syrino.android.ui.dialogs.MBDialog

/** Tells a user of a single-sign-on network that their profile (such as their email) is managed by its sign-in. */
class SSOProfileDialog : MBDialog() {
    override fun onCreateDialog(savedInstanceState: Bundle?) = AlertDialog.Builder(requireContext())
        .setTitle(R.string.sso_profile_title)
        .setMessage(R.string.sso_profile_message)
        .setPositiveButton(android.R.string.ok, null)
        .create()

    companion object {
        fun create(flag: Boolean) = SSOProfileDialog()
    }
}
