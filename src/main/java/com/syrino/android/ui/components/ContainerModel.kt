package com.syrino.android.ui.components

import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.spaces.api.SpaceTheme
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** State of a [ContainerComponent]: its background colour and a fixed height in pixels (0: its content's). */
class ContainerModel : BaseComponentModel() {
    var color: MNColor? = null
    var fixedHeight = 0

    /** The background of an informer box. */
    fun setInformerColor() {
        color = MNColor.white_alpha15
    }

    /** The header colour of [theme]. */
    fun setColorFromThemeHeader(theme: SpaceTheme) = apply { color = theme.headerColor }
    fun setWhiteAlpha15Color() = setInformerColor()
}
