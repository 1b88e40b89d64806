package com.syrino.android.data.constants

import android.graphics.Typeface
import android.widget.TextView
import com.syrino.android.app.models.colors.MNColor

/** Text styles of the view components: size in sp, colour and weight. */
enum class TextStyle(private val size: Float, val color: MNColor, private val bold: Boolean) {
    TEXT_STYLE_TITLE_MEDIUM(16f, MNColor.textPrimaryColor, true),
    TEXT_STYLE_5_GREY_3_REGULAR(12f, MNColor.grey_3, false),
    TEXT_STYLE_3_WHITE_BOLD(16f, MNColor.white, true),
    TEXT_STYLE_3_WHITE_MEDIUM(16f, MNColor.white, false),
    FOOTNOTE(12f, MNColor.white, false);

    fun applyTo(view: TextView) {
        view.textSize = size
        view.setTextColor(color.argb)
        view.typeface = if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }
}
