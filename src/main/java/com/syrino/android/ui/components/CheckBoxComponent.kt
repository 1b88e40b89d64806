/*
 * Builds a row holding a checkbox and an optional tooltip icon from a CheckBoxModel. User toggles
 * flow into the model and its callback, and onPopulate pushes the model's values back into the
 * views.
 */
package com.syrino.android.ui.components

import android.content.Context
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import com.syrino.android.extensions.dp
import com.syrino.android.ui.components.todo.base.BaseComponent

class CheckBoxComponent(model: CheckBoxModel) : BaseComponent<CheckBoxModel, LinearLayout>(model) {
    private lateinit var box: CheckBox
    private lateinit var infoIcon: ImageView

    override fun createView(context: Context) = LinearLayout(context).apply {
        gravity = Gravity.CENTER_VERTICAL
        box = CheckBox(context).apply {
            setOnCheckedChangeListener { _, checked ->
                if (model.isChecked != checked) {
                    model.isChecked = checked
                    model.onCheckChanged()
                }
            }
        }
        infoIcon = ImageView(context).apply { setOnClickListener { model.onTooltipClick() } }
        addView(box)
        addView(infoIcon)
    }

    override fun onPopulate(view: LinearLayout) {
        box.text = model.label?.get(view.context)
        box.isChecked = model.isChecked
        // Unset colors are skipped, so the view keeps whatever color it already had.
        model.textColor?.let { box.setTextColor(it.color.argb) }
        model.boxColor?.let { box.buttonTintList = ColorStateList.valueOf(it.color.argb) }
        // An icon id of 0 hides the icon.
        infoIcon.visibility = if (model.tooltipIcon == 0) View.GONE else View.VISIBLE
        if (model.tooltipIcon != 0) infoIcon.setImageResource(model.tooltipIcon)
        model.tooltipTint?.let { infoIcon.setColorFilter(it.argb) }
        // The icon is square: tooltipSizeDp is converted with dp and used for both sides.
        infoIcon.layoutParams = LinearLayout.LayoutParams(view.dp(model.tooltipSizeDp), view.dp(model.tooltipSizeDp))
    }
}
