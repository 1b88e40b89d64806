package adapters

import com.syrino.android.app.component.button.ButtonModel

/** Kind 2: marks the button busy while the about-me questions load, idle after. */
class ButtonModelAdapter(private val buttonModel: ButtonModel, kind: Int) : (Boolean) -> Unit {
    override fun invoke(busy: Boolean) = if (busy) buttonModel.markBusy() else buttonModel.markIdle()
}
