package com.syrino.android.ui.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** State of a [LegacyButtonComponent]: title, icon and size. */
class LegacyButtonModel : BaseComponentModel() {
    internal var label: MNString? = null
    internal var buttonSize = 1
    internal var icon = 0
    internal var iconSizeDp = 24

    fun setTitle(@StringRes res: Int) {
        label = MNString.fromStringRes(res)
    }

    /** 1 (large) to 3 (compact). */
    fun setSize(size: Int) {
        buttonSize = size
    }

    fun setIconRes(@DrawableRes res: Int) {
        icon = res
    }

    /** In dp. */
    fun setIconSize(size: Int) {
        iconSizeDp = size
    }
}
