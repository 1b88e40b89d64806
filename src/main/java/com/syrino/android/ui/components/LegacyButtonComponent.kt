/*
 * Shows a LegacyButtonModel in a ButtonView, with an optional ButtonStyle that supplies the
 * background and foreground colors.
 */
package com.syrino.android.ui.components

import android.content.Context
import androidx.annotation.StringRes
import com.syrino.android.app.ui.handlers.ClickHandler
import com.syrino.android.data.constants.ButtonStyle
import com.syrino.android.extensions.dp
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.views.ButtonView

class LegacyButtonComponent(model: LegacyButtonModel) : BaseComponent<LegacyButtonModel, ButtonView>(model) {
    private var style: ButtonStyle? = null

    fun setStyle(style: ButtonStyle) {
        this.style = style
        // Calls populate at once rather than waiting for the next population.
        populate()
    }

    /**
     * The handler is stored on the model, not on the view.
     */
    fun setOnClickListener(handler: ClickHandler) = model.setOnClickHandler(handler)

    override fun createView(context: Context) = ButtonView(context)

    override fun onPopulate(view: ButtonView) {
        view.setText(model.label?.get(view.context))
        // An icon id of 0 means no icon; the icon size is converted from dp.
        if (model.icon != 0) view.setIcon(model.icon, view.dp(model.iconSizeDp), view.dp(8))
        view.setSize(model.buttonSize)
        // Without a style, the view keeps its current colors.
        style?.let { view.setColors(it.background, it.foreground) }
        view.showSpinner(model.isBusy)
    }

    companion object {
        @JvmStatic
        fun create(@StringRes title: Int, style: ButtonStyle) = LegacyButtonComponent(LegacyButtonModel().apply { setTitle(title) }).apply { setStyle(style) }
    }
}
