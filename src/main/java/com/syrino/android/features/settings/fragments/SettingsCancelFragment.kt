/*
 * Cancel-subscription screen for a purchased bundle passed in through arguments. Each of the two
 * checkboxes passes its model to CancelCheckboxListener, with index 0 or 1. The cancel button
 * starts disabled, and a click passes the fragment, the bundle and the click argument to
 * CancelBundleConsumer. showPurchasesList pops two screens off the navigator.
 */
package com.syrino.android.features.settings.fragments

import androidx.core.os.bundleOf
import app.consumers.CancelBundleConsumer
import app.consumers.CancelCheckboxListener
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.ui.handlers.ClickHandler
import com.syrino.android.data.json.finance.PurchasedBundleData
import com.syrino.android.data.models.User
import com.syrino.android.ui.components.CheckBoxComponent
import com.syrino.android.ui.components.CheckBoxModel
import com.syrino.android.ui.components.LegacyButtonComponent
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.fragments.component.FullComponentFragment

class SettingsCancelFragment : FullComponentFragment() {
    val confirmCheckBoxModel = CheckBoxModel()
    val appleSubscriptionCheckBoxModel = CheckBoxModel()
    val cancelSubscriptionButtonModel = LegacyButtonModel()

    override fun onSetupComponents() {
        // The arguments must come from create; requireArguments throws IllegalStateException when
        // there are none.
        val bundle = requireArguments().getSerializable(BUNDLE) as PurchasedBundleData
        addTitle(MNString.fromStringRes(R.string.cancel_subscription))
        confirmCheckBoxModel.setText(R.string.cancel_subscription_confirm)
        confirmCheckBoxModel.setOnCheckChangedListener { CancelCheckboxListener(this, 0).accept(confirmCheckBoxModel) }
        appleSubscriptionCheckBoxModel.setText(R.string.cancel_apple_subscription_confirm)
        appleSubscriptionCheckBoxModel.setOnCheckChangedListener {
            CancelCheckboxListener(this, 1).accept(appleSubscriptionCheckBoxModel)
        }
        // The Apple checkbox is hidden before it is added, so users without an active Apple
        // subscription never see it.
        if (!User.current().hasActiveAppleSubscription) appleSubscriptionCheckBoxModel.gone()
        cancelSubscriptionButtonModel.setTitle(R.string.cancel_subscription)
        // Nothing in this file enables the button again. The checkbox listeners receive the
        // fragment itself.
        cancelSubscriptionButtonModel.markEnabled(false)
        cancelSubscriptionButtonModel.onClickHandler = ClickHandler { CancelBundleConsumer(this, bundle, 0).accept(it) }
        addBodyComponent(CheckBoxComponent(confirmCheckBoxModel).withDefaultHorizontalMargins())
        addBodyComponent(CheckBoxComponent(appleSubscriptionCheckBoxModel).withDefaultHorizontalMargins())
        addFooterComponent(LegacyButtonComponent(cancelSubscriptionButtonModel).withDefaultHorizontalMargins())
    }

    fun showPurchasesList() {
        // This fragment is shown from SettingsPlanFragment, which is itself opened from a
        // purchases list. Two back presses therefore leave this screen and the plan screen.
        FragmentNavigator.handleBackPressed()
        FragmentNavigator.handleBackPressed()
    }

    companion object {
        private const val BUNDLE = "bundle"

        /**
         * The bundle is stored under BUNDLE and read back in onSetupComponents.
         */
        fun create(bundle: PurchasedBundleData) = SettingsCancelFragment().apply { arguments = bundleOf(BUNDLE to bundle) }
    }
}
