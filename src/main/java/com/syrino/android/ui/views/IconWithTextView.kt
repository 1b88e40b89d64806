/*
 * Row with an icon followed by a text. It has setters for the icon's size, image and tint, and for
 * the text's value, margin, style, colour and position.
 */
package com.syrino.android.ui.views

import android.content.Context
import android.widget.*
import androidx.annotation.*
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.extensions.dp

class IconWithTextView(context: Context) : LinearLayout(context) {
    private val icon = ImageView(context)
    private val text = CustomTextView(context)

    init {
        addView(icon)
        addView(text)
    }

    /**
     * The size is in dp and applies to both width and height.
     */
    fun setIconSize(size: Int) = updateViewLayout(icon, LayoutParams(dp(size), dp(size)))

    fun setIcon(@DrawableRes res: Int) = icon.setImageResource(res)

    fun setIconColor(color: MNColor) = icon.setColorFilter(color.argb)

    fun setText(value: MNString) = text.setText(value)

    /**
     * The margin is applied as left padding inside the text view.
     */
    fun setTextIconMarginRes(@DimenRes res: Int) = text.setPadding(resources.getDimensionPixelSize(res), 0, 0, 0)

    fun setTextPosition(position: Int) {
        removeView(text)
        // The text is removed and added again at the given child index, so 0 puts it before the
        // icon and 1 puts it after.
        addView(text, position)
    }

    fun setTextStyle(@StyleRes style: Int) = text.setTextAppearance(style)

    fun setOverrideTextColor(color: MNColor) = text.setTextColor(color.argb)
}
