package com.syrino.android.features.payments

import androidx.lifecycle.LifecycleOwner
import app.handlers.BillingResultConsumer
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.Command
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.finance.CustomerData
import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.data.models.User
import com.syrino.android.stubs.BillingStandIn
import com.syrino.android.ui.utils.DialogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

/** Payments: billing screens, checkout of a bundle's plan, and the user's purchase state. */
object PaymentController {
    /** Opens the customer's purchases in the billing portal; [onLaunched] runs once it opened or failed to. */
    fun launchPurchases(onLaunched: MNAction) = loadCustomer(onLaunched, MNConsumer {
        onLaunched.run()
        AppUtil.launchBrowser(it.portalUrl)
    })

    /** Shows the customer's billing information; [onLaunched] runs once it showed or failed to. */
    fun launchBillingInfo(onLaunched: MNAction) = loadCustomer(onLaunched, BillingResultConsumer(3, onLaunched))

    /** Loads the user's purchase state again, then runs [next], also when that failed. */
    fun onBundleBuyOrCancel(next: MNAction) = User.current().refresh(next, MNConsumer {
        Timber.w(it)
        next.run()
    })

    /** Checks [plan] of [bundle] out; a paid checkout is recorded with the API and the purchase state loaded again. */
    fun beginPaymentFlow(host: LifecycleOwner, scope: CoroutineScope, bundle: BundleData, plan: PlanData, onComplete: MNAction) {
        scope.launch {
            if (BillingStandIn.checkout(plan.id)) {
                Command("POST", "bundles/${bundle.id}/purchases", JSONObject().put("plan_id", plan.id)).send(host, {},
                    MNConsumer { onBundleBuyOrCancel(onComplete) }, failure(onComplete))
            } else {
                onComplete.run()
            }
        }
    }

    private fun loadCustomer(onLaunched: MNAction, onLoaded: MNConsumer<in CustomerData>) =
        Command("GET", "me/customer").send(FragmentNavigator.subscriptionHandler, ::CustomerData, onLoaded, failure(onLaunched))

    private fun failure(then: MNAction) = MNConsumer<CommandError> {
        then.run()
        DialogUtil.showError(it)
    }
}
