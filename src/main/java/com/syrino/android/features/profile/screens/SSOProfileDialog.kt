/*
 * Alert dialog with a fixed title and message and an OK button that only dismisses it.
 */
package com.syrino.android.features.profile.screens

import android.app.AlertDialog
import android.os.Bundle
import com.syrino.android.R
import com.syrino.android.ui.dialogs.MBDialog

class SSOProfileDialog : MBDialog() {
    override fun onCreateDialog(savedInstanceState: Bundle?) = AlertDialog.Builder(requireContext())
        .setTitle(R.string.sso_profile_title)
        .setMessage(R.string.sso_profile_message)
        .setPositiveButton(android.R.string.ok, null)
        .create()

    companion object {
        // Returns a new dialog with no arguments set.
        fun create(flag: Boolean) = SSOProfileDialog()
    }
}
