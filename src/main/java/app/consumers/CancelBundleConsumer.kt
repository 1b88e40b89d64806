/*
 * Starts a bundle cancellation when a cancel button is pressed, reading obj as a LegacyButtonModel
 * for action 0 and as a ButtonModel otherwise. Both branches build an onProcessingComplete action
 * for the pressed button. They then call NetworkPresenter.cancelBundle with a CancelBundleAction
 * at action 0 and a BillingResultConsumer with code 11. Both of these carry that same
 * onProcessingComplete, so every later step can reach the button.
 */
package app.consumers

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.finance.PurchasedBundleData
import com.syrino.android.features.settings.fragments.SettingsCancelFragment
import com.syrino.android.ui.components.LegacyButtonModel
import app.buttons.ButtonIdleAction
import app.components.ButtonModelAction
import app.handlers.BillingResultConsumer
import java.io.Serializable

class CancelBundleConsumer(
    val fragment: SettingsCancelFragment,
    val bundle: PurchasedBundleData,
    val action: Int
) : MNConsumer<Any>, Serializable {
    override fun acceptThrows(model: Any) =
        when (action) {
            0 -> {
                val model = model as LegacyButtonModel
                // Only the legacy branch marks its model busy here; the ButtonModel branch makes
                // no such call.
                model.markBusy()

                // This single ButtonIdleAction instance is shared by the CancelBundleAction and
                // the BillingResultConsumer below.
                val onProcessingComplete = ButtonIdleAction(model, 2)

                NetworkPresenter.cancelBundle(
                    fragment,
                    bundle.id,
                    CancelBundleAction(
                        bundle = bundle,
                        fragment = fragment,
                        onProcessingComplete = onProcessingComplete,
                        action = 0
                    ),
                    BillingResultConsumer(11, onProcessingComplete)
                )
            }
            else -> {
                val model = model as ButtonModel
                val onProcessingComplete = ButtonModelAction(model, 3)

                NetworkPresenter.cancelBundle(
                    fragment,
                    bundle.id,
                    CancelBundleAction(
                        bundle = bundle,
                        fragment = fragment,
                        onProcessingComplete = onProcessingComplete,
                        action = 0
                    ),
                    BillingResultConsumer(11, onProcessingComplete)
                )
            }
        }
}
