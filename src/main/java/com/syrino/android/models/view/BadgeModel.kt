/*
 * Describes a badge's title, colors, corner radius and optional icon, with factories for common
 * badges. Titles are resolved to plain strings at creation through the application context, and
 * are upper-cased first when asked.
 */
package com.syrino.android.models.view

import com.syrino.android.R
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.models.Person
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class BadgeModel(
    var title: String = "",
    val bgColor: MNColor? = null,
    val fgColor: MNColor? = null,
    val cornerRadiusDp: Int = 4
) : BaseComponentModel() {
    var tag: Any? = null
    var iconRes = 0
    var iconColor = MNColor.white

    companion object {
        /**
         * Profile badges get a white_alpha15 background, white text, no upper-casing and radius 4,
         * and then have their icon fields set.
         */
        fun createProfileButtonBadge(iconRes: Int = 0, text: MNString = MNString.EMPTY, iconColor: MNColor = MNColor.white) =
            createSimpleBadge(text, MNColor.white_alpha15, MNColor.white, false, 4).also { it.iconRes = iconRes; it.iconColor = iconColor }

        fun createSimpleBadge(text: MNString, bg: MNColor, fg: MNColor, upperCase: Boolean, cornerRadiusDp: Int) =
            BadgeModel((if (upperCase) text.withUpperCase() else text).get(MBApplication.getContext()), bg, fg, cornerRadiusDp)

        /**
         * Returns null for a person who is not an ambassador, so callers must handle a missing
         * badge.
         */
        fun createAmbassadorBadge(person: Person) =
            if (person.isAmbassador) createSimpleBadge(MNString.fromStringRes(R.string.ambassador_badge), MNColor.color_5, MNColor.white, true, 4) else null
    }
}
