package com.syrino.android.ui.components

import android.content.Context
import com.syrino.android.data.constants.ButtonStyle
import com.syrino.android.extensions.dp
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.views.ButtonView

/** A button of the older screens, drawn in a [ButtonStyle]. */
class LegacyButtonComponent(model: LegacyButtonModel) : BaseComponent<LegacyButtonModel, ButtonView>(model) {
    private var style: ButtonStyle? = null

    fun setStyle(style: ButtonStyle) {
        this.style = style
        populate()
    }

    override fun createView(context: Context) = ButtonView(context)

    override fun onPopulate(view: ButtonView) {
        view.setText(model.label?.get(view.context))
        if (model.icon != 0) view.setIcon(model.icon, view.dp(model.iconSizeDp), view.dp(8))
        view.setSize(model.buttonSize)
        style?.let { view.setColors(it.background, it.foreground) }
        view.showSpinner(model.isBusy)
    }
}
