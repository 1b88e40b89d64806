package com.syrino.android.app.component.button

import android.content.Context
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.views.ButtonView

/** A filled button drawn from a [ButtonModel]. */
class ButtonComponent(model: ButtonModel) : BaseComponent<ButtonModel, ButtonView>(model) {

    override fun createView(context: Context) = ButtonView(context)

    override fun onPopulate(view: ButtonView) {
        view.setText(model.buttonText.get(view.context))
        view.setSize(model.componentStyle.buttonSize)
        view.setColors(MNColor.color_5, MNColor.white)
        view.showSpinner(model.isBusy)
        view.alpha = if (model.isEnabled) 1f else 0.5f
    }
}
