/*
 * Lists purchased bundles for one filter. The companion factories pair a title resource with a
 * filter string in the arguments. onSetupComponents fetches the filtered bundles and adds one
 * button per bundle. A tap marks the button busy and asks NetworkPresenter for that bundle, with
 * both outcomes going to BillingResultConsumer and sharing one release action.
 */
package com.syrino.android.features.settings.fragments

import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import app.buttons.ButtonIdleAction
import app.consumers.SettingsClickHandler
import app.handlers.BillingResultConsumer
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.Command
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.app.ui.handlers.ClickHandler
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.finance.PurchasedBundleData
import com.syrino.android.ui.components.LegacyButtonComponent
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.fragments.component.FullComponentFragment

class SettingsPurchasesListFragment : FullComponentFragment() {
    override fun onSetupComponents() {
        val args = requireArguments()
        addTitle(MNString.fromStringRes(args.getInt(TITLE)))
        // The filter comes from the arguments. For example, forOneTimePurchases requests
        // "me/purchased_bundles?filter=one_time".
        Command("GET", "me/purchased_bundles?filter=${args.getString(FILTER)}")
            .send(viewLifecycleOwner, { ListData(it, ::PurchasedBundleData) }, MNConsumer { page ->
                page.items.orEmpty().forEach { addBodyComponent(row(it as PurchasedBundleData)) }
            }, SettingsClickHandler(14))
    }

    private fun row(bundle: PurchasedBundleData) = LegacyButtonComponent(LegacyButtonModel().apply {
        // The label is the name and status joined by a middle dot, for example "Pro · active".
        label = MNString.fromString("${bundle.name} · ${bundle.subscription.status}")
        onClickHandler = ClickHandler {
            markBusy()
            // One idle action is shared by the success (0) and failure (1) consumers, so either
            // outcome can release the busy button.
            val release = ButtonIdleAction(this, 2)
            NetworkPresenter.getPurchasedBundle(this@SettingsPurchasesListFragment, bundle.id,
                BillingResultConsumer(0, release), BillingResultConsumer(1, release))
        }
    }).withDefaultHorizontalMargins()

    companion object {
        private const val TITLE = "title"
        private const val FILTER = "filter"

        // Private, so instances come only from the named factories below, which keep each title
        // paired with its filter.
        private fun create(@StringRes title: Int, filter: String) =
            SettingsPurchasesListFragment().apply { arguments = bundleOf(TITLE to title, FILTER to filter) }

        fun forUpcomingCharges() = create(R.string.upcoming_charges, "upcoming_charges")
        fun forActiveSubscriptions() = create(R.string.active_subscriptions, "active_subscriptions")
        fun forOneTimePurchases() = create(R.string.one_time_purchases, "one_time")
        fun forFreePurchases() = create(R.string.free_purchases, "free")
        fun forOtherPurchases() = create(R.string.other_purchases, "other")
        fun forTokenGatedPurchases() = create(R.string.token_gated_purchases, "token_gated")
        fun forPendingBundles() = create(R.string.pending_bundles, "pending_bundles")
        fun forPastSubscriptions() = create(R.string.past_subscriptions, "past_subscriptions")
    }
}
