/*
 * Renders a TextModel into a CustomTextView, using the HTML text instead of the plain text when it
 * is set.
 */
package com.syrino.android.ui.components

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.Gravity
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.data.constants.TextStyle
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.views.CustomTextView

class TextComponent(model: TextModel) : BaseComponent<TextModel, CustomTextView>(model) {

    override fun createView(context: Context) = CustomTextView(context)

    override fun onPopulate(view: CustomTextView) {
        val html = model.textAsHtml?.let { HtmlCompat.fromHtml(it.get(view.context), HtmlCompat.FROM_HTML_MODE_COMPACT) }
        view.text = html ?: model.text.get(view.context)
        model.textStyle?.applyTo(view)
        // textColor is applied after textStyle, so it wins over any color the style sets.
        model.textColor?.let { view.setTextColor(it.argb) }
        // Without theme links, links take the text's current color.
        view.setLinkTextColor(if (model.useThemeForLinks) MNColor.color_5.argb else view.currentTextColor)
        // Links are clickable only for HTML text with htmlLinkClickEnabled; otherwise the movement
        // method is cleared.
        view.movementMethod = if (html != null && model.htmlLinkClickEnabled) LinkMovementMethod.getInstance() else null
        // A negative horizontalAlignment falls back to START; any other value is used as the
        // gravity.
        view.gravity = if (horizontalAlignment < 0) Gravity.START else horizontalAlignment
    }

    companion object {
        @JvmStatic
        fun create(@StringRes text: Int, style: TextStyle) = TextComponent(TextModel().apply {
            setText(text)
            setStyle(style)
        })
    }
}
