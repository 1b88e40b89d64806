/*
 * Holds plain text, HTML text, link flags, style and color for TextComponent.
 */
package com.syrino.android.ui.components

import androidx.annotation.StringRes
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.constants.TextStyle
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class TextModel : BaseComponentModel() {
    var text: MNString = MNString.EMPTY
    var textAsHtml: MNString? = null
    var htmlLinkClickEnabled = true
    var useThemeForLinks = true
    internal var textStyle: TextStyle? = null
    internal var textColor: MNColor? = null

    fun setText(@StringRes res: Int) {
        text = MNString.fromStringRes(res)
    }

    fun setStyle(style: TextStyle, darkColor: MNColor? = null, lightColor: MNColor? = null) {
        textStyle = style
        // A color is kept only when both a dark and a light color are given, and ifDarkLight
        // chooses between them. Calling without them clears any earlier color.
        textColor = if (darkColor == null || lightColor == null) null else ifDarkLight(darkColor, lightColor)
    }
}
