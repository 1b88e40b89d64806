/*
 * Bundles font size, color and weight per text style and applies them to a TextView in one call.
 */
package com.syrino.android.data.constants

import android.graphics.Typeface
import android.widget.TextView
import com.syrino.android.app.models.colors.MNColor

enum class TextStyle(private val size: Float, val color: MNColor, private val bold: Boolean) {
    TEXT_STYLE_TITLE_MEDIUM(16f, MNColor.textPrimaryColor, true),
    TEXT_STYLE_5_GREY_3_REGULAR(12f, MNColor.grey_3, false),
    TEXT_STYLE_3_WHITE_BOLD(16f, MNColor.white, true),
    TEXT_STYLE_3_WHITE_MEDIUM(16f, MNColor.white, false),
    FOOTNOTE(12f, MNColor.white, false),
    TEXT_STYLE_2_WHITE_BOLD(20f, MNColor.white, true),
    TEXT_STYLE_3_WHITE_REGULAR(16f, MNColor.white, false),
    TEXT_STYLE_4_WHITE_REGULAR(14f, MNColor.white, false),
    TEXT_STYLE_4_WHITE_BOLD_CAPS(14f, MNColor.white, true),
    TEXT_STYLE_4_WHITE_ALPHA_50_REGULAR(14f, MNColor.white_alpha50, false);

    fun applyTo(view: TextView) {
        // This setter interprets the value in sp units.
        view.textSize = size
        view.setTextColor(color.argb)
        view.typeface = if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        // All caps is derived from the entry name, so only entries ending in "_CAPS" get it, and
        // renaming an entry changes the behavior.
        view.isAllCaps = name.endsWith("_CAPS")
    }
}
