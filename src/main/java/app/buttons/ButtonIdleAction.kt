/*
 * Serializable action that returns a LegacyButtonModel to its idle state when run.
 */
package app.buttons

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.components.LegacyButtonModel
import java.io.Serializable

class ButtonIdleAction(val model: LegacyButtonModel, val kind: Int) : MNAction, Serializable {
    override fun runThrows() = model.markIdle()
}
