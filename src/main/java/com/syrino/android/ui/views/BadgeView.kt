/*
 * Horizontal badge made of a small circular avatar, a text label and a thin border strip on the
 * right. setBadgeModel sets visibility, title, colours and icon from a BadgeModel. size scales the
 * label's text and padding, and leftIconSizeOverride resizes the avatar.
 */
package com.syrino.android.ui.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.extensions.dp
import com.syrino.android.models.view.BadgeModel

class BadgeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val avatar = AsyncCircularImageView(context)
    private val label = CustomTextView(context)
    private val border = View(context)

    var leftIconSizeOverride = 0
        set(value) {
            field = value
            // Replaces the 16dp default set in init. The value is in dp and applies to both sides.
            avatar.layoutParams = LayoutParams(dp(value), dp(value))
        }

    var title: String
        get() = label.text.toString()
        set(value) {
            label.text = value
        }

    var size = 1
        set(value) {
            field = value
            // Example: size 1 gives 12sp text with 2dp by 1dp padding, and size 3 gives 16sp text
            // with 6dp by 3dp padding.
            label.textSize = 10f + 2 * value
            label.setPadding(dp(2 * value), dp(value), dp(2 * value), dp(value))
        }

    init {
        gravity = Gravity.CENTER_VERTICAL
        addView(avatar, LayoutParams(dp(16), dp(16)))
        addView(label)
        addView(border, LayoutParams(dp(4), LayoutParams.MATCH_PARENT))
        // Assigning size here applies the size-1 text and padding, because the property
        // initialiser alone does not run the setter.
        size = 1
    }

    fun setBadgeModel(model: BadgeModel?) {
        // A null model, or a model whose isVisible is false, hides the whole badge. A null model
        // also empties the title.
        visibility = if (model?.isVisible == true) VISIBLE else GONE
        title = model?.title.orEmpty()
        // Colours and icon are applied only when present. A model without them keeps whatever the
        // previous model set.
        model?.bgColor?.let { setBgColor(it, model.cornerRadiusDp) }
        model?.fgColor?.let(::setFgColor)
        if (model != null && model.iconRes != 0) {
            avatar.setImageResource(model.iconRes)
            avatar.setColorFilter(model.iconColor.argb)
        }
    }

    fun setAvatarUrl(url: String?) {
        // A null or empty URL hides the avatar, and load then clears its image.
        avatar.visibility = if (url.isNullOrEmpty()) GONE else VISIBLE
        avatar.load(url)
    }

    fun setRightBorderColor(color: MNColor) = border.setBackgroundColor(color.argb)

    fun setFgColor(color: MNColor) = label.setTextColor(color.argb)

    fun setBgColor(color: MNColor, radiusDp: Int = 4) {
        background = GradientDrawable().apply { setColor(color.argb); cornerRadius = dp(radiusDp).toFloat() }
    }
}
