/*
 * Button-like frame with a centred label and a spinner layered on top of it. showSpinner switches
 * between the two. setColors tints both the text and any left icon with the foreground colour.
 */
package com.syrino.android.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.extensions.dp

class ButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val label = CustomTextView(context).apply { gravity = Gravity.CENTER }
    private val spinner = SpinnerView(context).apply { visibility = GONE }

    init {
        addView(label, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(spinner, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setText(text: CharSequence?) {
        label.text = text
    }

    fun setIcon(@DrawableRes res: Int, sizePx: Int, paddingPx: Int) {
        // mutate() gives this button its own drawable state, so tinting it later does not change
        // other uses of the same resource.
        val icon = context.getDrawable(res)?.mutate()?.apply { setBounds(0, 0, sizePx, sizePx) }
        // setCompoundDrawables uses the bounds already on the drawable, which is why they are set
        // just before.
        label.setCompoundDrawables(icon, null, null, null)
        label.compoundDrawablePadding = paddingPx
    }

    fun setSize(size: Int) {
        // Example: size 0 gives a 56dp minimum height and 8dp side padding, and size 2 gives 40dp
        // and 16dp.
        minimumHeight = dp(56 - 8 * size)
        label.setPadding(dp(8 + 4 * size), 0, dp(8 + 4 * size), 0)
    }

    fun setColors(background: MNColor?, foreground: MNColor) {
        // A null background colour removes the background entirely.
        this.background = background?.let {
            GradientDrawable().apply { setColor(it.argb); cornerRadius = dp(8).toFloat() }
        }
        label.setTextColor(foreground.argb)
        label.compoundDrawableTintList = ColorStateList.valueOf(foreground.argb)
    }

    fun showSpinner(show: Boolean) {
        spinner.visibility = if (show) VISIBLE else GONE
        // INVISIBLE rather than GONE keeps the label's space, so the button keeps its size while
        // the spinner shows.
        label.visibility = if (show) INVISIBLE else VISIBLE
    }
}
