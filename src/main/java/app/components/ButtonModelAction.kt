/*
 * Serializable action that returns a ButtonModel to its idle state when run.
 */
package app.components

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.component.button.ButtonModel
import java.io.Serializable

class ButtonModelAction(val model: ButtonModel, val kind: Int) : MNAction, Serializable {
    override fun runThrows() = model.markIdle()
}
