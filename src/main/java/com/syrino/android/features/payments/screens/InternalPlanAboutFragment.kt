/*
 * Plan about screen for internal onboarding. It adds an "online now" row after the base layout.
 */
package com.syrino.android.features.payments.screens

import androidx.core.os.bundleOf
import app.actions.TaggedAction
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.ui.handlers.ClickHandler
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.ui.components.TextComponent
import com.syrino.android.ui.components.TextModel

class InternalPlanAboutFragment : BaseAboutPlanFragment() {
    /**
     * The plan about launcher sets this to "online" right after create.
     */
    var presenceFilterID: String? = null

    override fun onSetupComponents() {
        super.onSetupComponents()
        val title = getString(R.string.online_now)
        addBodyComponent(TextComponent(TextModel().apply {
            text = MNString.fromString(title)
            // The localized title is the owner and this fragment is the payload, with tag 9.
            onClickHandler = ClickHandler { TaggedAction(owner = title, payload = this@InternalPlanAboutFragment, kind = 9).run() }
        }).withDefaultHorizontalMargins())
    }

    companion object {
        /**
         * The bundle goes into the fragment arguments under BUNDLE, so it is kept across fragment
         * recreation and read back by the bundle getter.
         */
        fun create(bundle: BundleData) = InternalPlanAboutFragment().apply { arguments = bundleOf(BUNDLE to bundle) }
    }
}
