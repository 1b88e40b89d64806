package app.components

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.component.button.ButtonModel
import java.io.Serializable

/** Kind 3: returns a busy button to idle once its request ended, either way. */
class ButtonModelAction(val model: ButtonModel, val kind: Int) : MNAction, Serializable {
    override fun runThrows() = model.markIdle()
}
