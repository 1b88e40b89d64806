/*
 * Holds a container's optional background color and fixed height. A null color leaves the
 * background untouched, and a height of 0 is ignored.
 */
package com.syrino.android.ui.components

import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.spaces.api.SpaceTheme
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class ContainerModel : BaseComponentModel() {
    var color: MNColor? = null
    var fixedHeight = 0

    fun setInformerColor() {
        color = MNColor.white_alpha15
    }

    fun setColorFromThemeHeader(theme: SpaceTheme) = apply { color = theme.headerColor }
    fun setWhiteAlpha15Color() = setInformerColor()
}
