package app.consumers

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.components.NavigationButtonModel
import java.io.Serializable

/** Releases a busy settings row once its billing screen opened or failed to: kinds 0 and 2 billing info, 5 purchases. */
class BillingCallback(val model: NavigationButtonModel, val kind: Int) : MNAction, Serializable {
    override fun runThrows() = model.markIdle()
}
