/*
 * Click handler that passes its button component to a consumer only when it was built with kind
 * 13. For any other kind, clicks are ignored. The clicked model argument is not used.
 */
package app.handlers

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.ui.handlers.ClickHandler
import com.syrino.android.ui.components.LegacyButtonComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class ButtonClickHandler(private val action: MNConsumer<Any>, private val button: LegacyButtonComponent, private val kind: Int) : ClickHandler {
    override fun onAction(model: BaseComponentModel) {
        if (kind == 13) action.accept(button)
    }
}
