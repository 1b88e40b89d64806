/*
 * Runs the later steps of cancelling a purchased bundle, with the step chosen by action.
 * CancelBundleConsumer passes action 0 to NetworkPresenter.cancelBundle. That step either signs
 * the user out or hands PaymentController a copy of itself set to action 1. Action 1 either toasts
 * and reloads the purchases list, or refetches the bundle and passes onProcessingComplete to both
 * of its result consumers.
 */
package app.consumers

import androidx.lifecycle.lifecycleScope
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.managers.App
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.finance.PurchasedBundleData
import com.syrino.android.features.payments.PaymentController
import com.syrino.android.features.settings.fragments.SettingsCancelFragment
import com.syrino.android.models.utils.ToastUtil
import app.handlers.BillingResultConsumer
import java.io.Serializable
import kotlinx.coroutines.launch

class CancelBundleAction(
    val bundle: PurchasedBundleData,
    val fragment: SettingsCancelFragment,
    val onProcessingComplete: MNAction,
    val action: Int
) : MNAction, Serializable {
    override fun runThrows() {
        when (action) {
            0 -> {
                // Sign-out happens only for an external bundle that is also trialing or past due.
                // SettingsClickHandler(0) then toasts only if sign-out reports true.
                when (bundle.isExternalBundle && bundle.isTrialingSubscriptionOrPastDue) {
                    true -> App.signOut(fragment, SettingsClickHandler(0))
                    else -> PaymentController.onBundleBuyOrCancel(
                        CancelBundleAction(
                            bundle = bundle,
                            fragment = fragment,
                            onProcessingComplete = onProcessingComplete,
                            action = 1
                        )
                    )
                }
            }
            else -> {
                // This check reads subscription.isPastDue directly rather than the combined
                // isTrialingSubscriptionOrPastDue flag.
                when (bundle.isTrialingSubscription || bundle.subscription.isPastDue) {
                    true -> {
                        ToastUtil.showDefault(R.string.subscription_canceled)
                        // showPurchasesList runs in the fragment's lifecycleScope, so the
                        // coroutine is tied to the fragment's lifecycle.
                        fragment.lifecycleScope.launch {
                            fragment.showPurchasesList()
                        }
                    }
                    else -> {
                        NetworkPresenter.getPurchasedBundle(
                            fragment,
                            bundle.id,
                            BillingResultConsumer(12, onProcessingComplete),
                            BillingResultConsumer(13, onProcessingComplete)
                        )
                    }
                }
            }
        }
    }
}
