/*
 * Shows the strict privacy terms inside a dialog and swallows back presses while its callback is
 * enabled.
 */
package com.syrino.android.features.settings.fragments

import androidx.activity.*
import androidx.fragment.app.DialogFragment
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.fragments.component.FullComponentFragment

class StrictPrivacyPopup : FullComponentFragment() {
    var awaitingResponse = false
    /**
     * Enabled from creation and does nothing when triggered, so back presses are consumed instead
     * of closing the dialog.
     */
    private val holdBack = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {}
    }

    override fun onSetupComponents() {
        addBodyText(MNString.fromStringRes(R.string.strict_privacy_terms))
        ((requireParentFragment() as DialogFragment).requireDialog() as ComponentDialog).onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, holdBack)
    }

    /**
     * Passing true disables the callback, so back presses are handled normally again.
     */
    fun setCanNavigate(canNavigate: Boolean) {
        holdBack.isEnabled = !canNavigate
    }
}
