package app.consumers

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.components.NavigationButtonModel
import java.io.Serializable

/** Releases a busy settings row once its billing screen opened or failed (kinds 0, 2 info; 5 purchases). */
class BillingCallback(val model: NavigationButtonModel, val kind: Int) : MNAction, Serializable {
    override fun runThrows() = model.markIdle()
}
