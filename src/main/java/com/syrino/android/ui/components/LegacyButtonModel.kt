/*
 * Stores the button's label, size, icon and icon size, which LegacyButtonComponent reads when
 * populating. The defaults are size 1, no icon (0) and icon size 24, which is later converted with
 * dp.
 */
package com.syrino.android.ui.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class LegacyButtonModel : BaseComponentModel() {
    internal var label: MNString? = null
    internal var buttonSize = 1
    internal var icon = 0
    internal var iconSizeDp = 24

    fun setTitle(@StringRes res: Int) {
        label = MNString.fromStringRes(res)
    }

    fun setSize(size: Int) {
        buttonSize = size
    }

    fun setIconRes(@DrawableRes res: Int) {
        icon = res
    }

    fun setIconSize(size: Int) {
        iconSizeDp = size
    }
}
