/*
 * Builds a full-width title bar for a TitleModel. createView builds the view tree once and keeps
 * the child views in lateinit fields. onPopulate, called from BaseComponent.populate, then copies
 * the model's title, gutters, colors and divider flag onto those views on every populate. The
 * indicator dot follows a local flag instead of the model.
 */
package com.syrino.android.ui.components.headers

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.syrino.android.R
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.spaces.api.Space
import com.syrino.android.extensions.dp
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.fragments.component.FullComponentFragment
import com.syrino.android.ui.views.CustomTextView

class TitleComponent(model: TitleModel) : BaseComponent<TitleModel, LinearLayout>(model) {
    private lateinit var icon: ImageView
    private lateinit var title: CustomTextView
    private lateinit var rightText: CustomTextView
    private lateinit var divider: View
    private lateinit var indicator: View
    private var indicatorShown = false

    init {
        setAsFullWidth()
    }

    fun attachToFragment(fragment: FullComponentFragment) = fragment.addHeaderComponent(this)

    override fun createView(context: Context) = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        icon = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER }
        title = CustomTextView(context).apply {
            textSize = 18f
            typeface = Typeface.DEFAULT_BOLD
            gravity = Gravity.CENTER_VERTICAL
        }
        // Top row: a 56dp square slot holding the icon and the indicator dot, then the title,
        // which takes all remaining width through zero width and weight 1, then the right text
        // sized to its content.
        addView(LinearLayout(context).apply {
            addView(FrameLayout(context).apply {
                addView(icon)
                indicator = View(context).apply { setBackgroundResource(R.drawable.activity_indicator) }
                // The 8dp dot is pinned to the slot's top end, 14dp in from the top and end edges.
                addView(indicator, FrameLayout.LayoutParams(dp(8), dp(8), Gravity.END).apply { setMargins(0, dp(14), dp(14), 0) })
            }, LinearLayout.LayoutParams(dp(56), dp(56)))
            addView(title, LinearLayout.LayoutParams(0, dp(56), 1f))
            rightText = CustomTextView(context).apply { gravity = Gravity.CENTER_VERTICAL; setPadding(dp(16), 0, dp(16), 0) }
            addView(rightText, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dp(56)))
        })
        divider = View(context).apply { setBackgroundColor(MNColor.borderColor.argb) }
        addView(divider, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(1)))
    }

    override fun onPopulate(view: LinearLayout) {
        // The icon, title and right text share one foreground color. It is a Space theme context's
        // button color when that is present, else textPrimaryColor for dark content or white
        // otherwise, so TitleModel's defaults give textPrimaryColor.
        val foreground = (model.themeContext as? Space)?.theme?.buttonColor ?: if (model.darkContent) MNColor.textPrimaryColor else MNColor.white
        view.setBackgroundColor(model.background.argb)
        val left = model.primaryLeftAsIcon
        // The enclosing frame is a fixed 56dp either way, so hiding the icon does not shift the
        // title.
        icon.visibility = if (left == null) View.INVISIBLE else View.VISIBLE
        left?.let {
            icon.setImageResource(it.iconRes)
            // Only a gutter using menu_24 is announced as opening the menu. Every other icon, such
            // as TitleModel's close_24 dismiss icon, is announced as back.
            icon.contentDescription = view.context.getString(if (it.isDrawerIcon()) R.string.open_menu else R.string.back)
            icon.setOnClickListener { _ -> it.onClick.accept(it) }
        }
        icon.setColorFilter(foreground.argb)
        val text = model.primaryRightAsText
        rightText.text = text?.text?.get(view.context)
        rightText.setTextColor(foreground.argb)
        // A null gutter sets null text and a null listener.
        rightText.setOnClickListener(text?.let { View.OnClickListener { _ -> it.onClick.accept(it) } })
        title.text = model.titleText.get(view.context)
        title.setTextColor(foreground.argb)
        divider.visibility = if (model.bottomDivider) View.VISIBLE else View.GONE
        indicator.visibility = if (indicatorShown) View.VISIBLE else View.GONE
    }

    /**
     * Only stores the flag. The dot's visibility changes on the next populate, for example after
     * model.markDirty().
     */
    fun showIndicator(show: Boolean) {
        indicatorShown = show
    }
}
