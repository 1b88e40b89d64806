/*
 * Adapts a ButtonModel to a Boolean callback: true marks the button busy and false marks it idle.
 */
package adapters

import com.syrino.android.app.component.button.ButtonModel

class ButtonModelAdapter(private val buttonModel: ButtonModel, kind: Int) : (Boolean) -> Unit {
    override fun invoke(busy: Boolean) = if (busy) buttonModel.markBusy() else buttonModel.markIdle()
}
