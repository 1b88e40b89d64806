/*
 * Acts on a promo card's purchase results, and which constructor built the instance decides the
 * behavior. Type 0 takes bundle data, marks the card model busy, and hands the bundle and its
 * default plan to the payment controller, with onComplete wrapped for the end of the flow. Type 1
 * takes a space request, runs onComplete, flags the flex space as having a pending invite request
 * and marks the model dirty.
 */
package promo.callbacks

import androidx.lifecycle.lifecycleScope

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.SpaceRequestData
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.features.content.shared.PromoCardComponent
import com.syrino.android.features.payments.PaymentController

import payments.PaymentFlowCallbacks

import java.io.Serializable

class PromoCardPurchaseConsumer : MNConsumer<Any?>, Serializable {
    val type: Int
    val component: PromoCardComponent
    private val onComplete: MNAction

    /**
     * Only the argument order tells the two constructors apart: component first gives type 0,
     * onComplete first gives type 1.
     */
    constructor(component: PromoCardComponent, onComplete: PromoCardAction) {
        type = 0
        this.component = component
        this.onComplete = onComplete
    }

    constructor(onComplete: PromoCardAction, component: PromoCardComponent) {
        type = 1
        this.onComplete = onComplete
        this.component = component
    }

    override fun acceptThrows(data: Any?) {
        // Type 0 starts the payment flow for a bundle, type 1 records a pending invite request.
        when (type) {
            0 -> {
                data as BundleData
                component.model.markBusy()

                PaymentController.beginPaymentFlow(
                    component,
                    component.lifecycleScope,
                    data,
                    data.defaultPlan,
                    onComplete = PaymentFlowCallbacks(17, onComplete)
                )
            }
            else -> {
                data as SpaceRequestData
                // onComplete runs before the flag is set, so at that moment the flex space still
                // reports no pending invite request.
                onComplete.run()
                component.model.flexSpace.hasPendingInviteRequest = true

                component.model.markDirty()
            }
        }
    }
}
