package app.buttons

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.components.LegacyButtonModel
import java.io.Serializable

/** Kind 2: returns a busy button to idle once its request ended, either way. */
class ButtonIdleAction(val model: LegacyButtonModel, val kind: Int) : MNAction, Serializable {
    override fun runThrows() = model.markIdle()
}
