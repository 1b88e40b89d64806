/*
 * Renders a ButtonModel into a ButtonView. The layoutParams override applies the model's optional
 * gravity and wrap-content width. The onPopulate override copies text, size, colors, icon, spinner
 * and enabled state onto the view.
 */
package com.syrino.android.app.component.button

import android.content.Context
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.syrino.android.extensions.dp
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.views.ButtonView

class ButtonComponent(model: ButtonModel) : BaseComponent<ButtonModel, ButtonView>(model) {

    override fun layoutParams() = super.layoutParams().apply {
        // A null anchor leaves the inherited gravity unchanged.
        model.horizontalAnchor?.let { gravity = it.gravity }
        if (model.wrapContentWidth) width = WRAP_CONTENT
    }

    override fun createView(context: Context) = ButtonView(context)

    override fun onPopulate(view: ButtonView) {
        view.setText(model.buttonText.get(view.context))
        view.setSize(model.componentStyle.buttonSize)
        view.setColors(MNColor.color_5, MNColor.white)
        // An icon resource id of 0 means no icon. Otherwise the icon is set at 16 dp, with the
        // style's icon-to-text padding.
        if (model.iconResId != 0) view.setIcon(model.iconResId, view.dp(16), model.componentStyle.iconTextPadding.get(view.context))
        view.showSpinner(model.isBusy)
        // A disabled button stays visible but is drawn at half opacity.
        view.alpha = if (model.isEnabled) 1f else 0.5f
    }
}
