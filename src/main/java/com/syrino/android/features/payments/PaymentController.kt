/*
 * Payment entry points. It loads the customer record to open its portal in the browser or to show
 * billing info. It refreshes the user after a bundle purchase or cancel. It runs a checkout and
 * then a purchase request.
 */
package com.syrino.android.features.payments

import androidx.lifecycle.LifecycleOwner
import app.handlers.BillingResultConsumer
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.Command
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.finance.CustomerData
import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.data.models.User
import com.syrino.android.stubs.BillingStandIn
import com.syrino.android.presenters.utils.RxUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import promo.callbacks.RunOnCompleteConsumer
import timber.log.Timber

object PaymentController {
    /**
     * On success, onLaunched runs before the portal URL opens in the browser.
     */
    fun launchPurchases(onLaunched: MNAction) = loadCustomer(onLaunched, MNConsumer {
        onLaunched.run()
        AppUtil.launchBrowser(it.portalUrl)
    })

    /**
     * Billing result consumer tag 3 receives the loaded customer, together with onLaunched.
     */
    fun launchBillingInfo(onLaunched: MNAction) = loadCustomer(onLaunched, BillingResultConsumer(3, onLaunched))

    /**
     * next runs whether the refresh succeeds or fails; a failure is only logged as a warning.
     */
    fun onBundleBuyOrCancel(next: MNAction) = User.current().refresh(next, MNConsumer {
        Timber.w(it)
        next.run()
    })

    /**
     * Runs inside the given scope. If checkout returns false, onComplete runs at once and no
     * request is sent. If it returns true, the plan id is posted to the bundle's purchases, and
     * onComplete is handed to both the success consumer and the failure consumer.
     */
    fun beginPaymentFlow(host: LifecycleOwner, scope: CoroutineScope, bundle: BundleData, plan: PlanData, onComplete: MNAction) {
        scope.launch {
            if (BillingStandIn.checkout(plan.id)) {
                Command("POST", "bundles/${bundle.id}/purchases", JSONObject().put("plan_id", plan.id)).send(host, {},
                    MNConsumer { BillingResultConsumer(2, onComplete).accept(RxUtil.emptyConsumer) }, RunOnCompleteConsumer(2, onComplete))
            } else {
                onComplete.run()
            }
        }
    }

    /**
     * Uses the navigator's subscription handler rather than a caller's, and parses the response
     * into CustomerData; failures reach RunOnCompleteConsumer tag 4 with onLaunched.
     */
    private fun loadCustomer(onLaunched: MNAction, onLoaded: MNConsumer<in CustomerData>) =
        Command("GET", "me/customer").send(FragmentNavigator.subscriptionHandler, ::CustomerData, onLoaded, RunOnCompleteConsumer(4, onLaunched))
}
