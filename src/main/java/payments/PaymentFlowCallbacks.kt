/*
 * Serializable action that forwards to onComplete. kind is exposed but not consulted.
 */
package payments

import com.syrino.android.app.callbacks.MNAction
import java.io.Serializable

class PaymentFlowCallbacks(val kind: Int, private val onComplete: MNAction) : MNAction, Serializable {
    override fun runThrows() = onComplete.run()
}
