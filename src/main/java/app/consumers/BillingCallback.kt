/*
 * Serializable action that returns a NavigationButtonModel to its idle state when run.
 */
package app.consumers

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.components.NavigationButtonModel
import java.io.Serializable

class BillingCallback(val model: NavigationButtonModel, val kind: Int) : MNAction, Serializable {
    override fun runThrows() = model.markIdle()
}
