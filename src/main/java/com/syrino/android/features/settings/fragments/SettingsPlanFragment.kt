/*
 * Detail screen for one purchased bundle passed in through arguments. It shows the bundle name,
 * its subscription status, and a row leading to the bundle's plans. A cancel button is added only
 * while the subscription is not canceled.
 */
package com.syrino.android.features.settings.fragments

import androidx.core.os.bundleOf
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.ui.handlers.ClickHandler
import com.syrino.android.data.json.finance.PurchasedBundleData
import com.syrino.android.features.payments.PlanAboutLauncher
import com.syrino.android.ui.components.LegacyButtonComponent
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.fragments.component.FullComponentFragment

class SettingsPlanFragment : FullComponentFragment() {
    override fun onSetupComponents() {
        // The arguments must come from create; requireArguments throws when there are none.
        val bundle = requireArguments().getSerializable(BUNDLE) as PurchasedBundleData
        addTitle(MNString.fromString(bundle.name))
        addBodyText(MNString.fromStringRes(R.string.subscription_status_template, bundle.subscription.status))
        // Navigates to this bundle's plan page within the current network.
        addRow(R.string.see_plans, MNConsumer { PlanAboutLauncher.BundleNavigationBuilder(bundle.bundleId, Network.current()).navigate() })
        // This is an exact, case-sensitive string match. Status "active" shows the button, while
        // "canceled" hides it.
        if (bundle.subscription.status != "canceled") addFooterComponent(LegacyButtonComponent(LegacyButtonModel().apply {
            setTitle(R.string.cancel_subscription)
            onClickHandler = ClickHandler { SettingsCancelFragment.create(bundle).show() }
        }).withDefaultHorizontalMargins())
    }

    companion object {
        private const val BUNDLE = "bundle"

        /**
         * The bundle is stored under BUNDLE and read back in onSetupComponents.
         */
        fun create(bundle: PurchasedBundleData) = SettingsPlanFragment().apply { arguments = bundleOf(BUNDLE to bundle) }
    }
}
