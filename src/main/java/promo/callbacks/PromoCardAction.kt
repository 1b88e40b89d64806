/*
 * Serializable action that sets the promo card component's model back to idle.
 */
package promo.callbacks

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.content.shared.PromoCardComponent
import java.io.Serializable

class PromoCardAction(val component: PromoCardComponent) : MNAction, Serializable {
    override fun runThrows() = component.model.markIdle()
}
