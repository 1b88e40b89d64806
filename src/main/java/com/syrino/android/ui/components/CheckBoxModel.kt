/*
 * Holds the checkbox state and display options that CheckBoxComponent reads when it populates.
 * Setters only store values. toggleChecked changes isChecked without running onCheckChanged, which
 * only the component's listener calls.
 */
package com.syrino.android.ui.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.profile.screens.NoOpAction
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class CheckBoxModel : BaseComponentModel() {
    var isChecked = false
    internal var label: MNString? = null
    /**
     * 0 means no tooltip icon, and the component hides it.
     */
    internal var tooltipIcon = 0
    internal var tooltipTint: MNColor? = null
    /**
     * The tooltip's side length in dp, 24 unless changed.
     */
    internal var tooltipSizeDp = 24
    /**
     * Both callbacks default to NoOpAction until a listener is set.
     */
    internal var onCheckChanged: () -> Unit = NoOpAction
    internal var onTooltipClick: () -> Unit = NoOpAction
    internal var textColor: TextColorStyle? = null
    internal var boxColor: ColorStyle? = null

    fun setText(@StringRes res: Int) {
        label = MNString.fromStringRes(res)
    }

    fun toggleChecked(checked: Boolean) {
        isChecked = checked
    }

    fun setTooltip(@DrawableRes res: Int) {
        tooltipIcon = res
    }

    fun setTooltipColor(color: MNColor) {
        tooltipTint = color
    }

    fun setTooltipSize(size: Int) {
        tooltipSizeDp = size
    }

    fun setOnCheckChangedListener(listener: () -> Unit) {
        onCheckChanged = listener
    }

    fun setTooltipClickListener(listener: () -> Unit) {
        onTooltipClick = listener
    }

    fun setTextColorStyle(style: TextColorStyle) {
        textColor = style
    }

    fun setColorStyle(style: ColorStyle) {
        boxColor = style
    }

    /**
     * Each entry names a fixed MNColor, which the component reads when populating.
     */
    enum class TextColorStyle(val color: MNColor) {
        GREY_1(MNColor.grey_1),
        PRIMARY_TEXT(MNColor.textPrimaryColor),
    }

    enum class ColorStyle(val color: MNColor) {
        SPACE(MNColor.color_5),
    }
}
