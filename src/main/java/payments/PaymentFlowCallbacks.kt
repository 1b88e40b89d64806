package payments

import com.syrino.android.app.callbacks.MNAction
import java.io.Serializable

/** Ends a payment flow by running [onComplete]; [kind] 17 is the promo card's purchase. */
class PaymentFlowCallbacks(val kind: Int, private val onComplete: MNAction) : MNAction, Serializable {
    override fun runThrows() = onComplete.run()
}
