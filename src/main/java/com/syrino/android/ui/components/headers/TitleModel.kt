/*
 * Mutable state read by TitleComponent: title text, background and content style, the divider
 * flag, and optional left icon and right text gutters. None of these setters repopulate, so
 * changes appear on the component's next populate.
 */
package com.syrino.android.ui.components.headers

import androidx.annotation.StringRes
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.subcomponent.title.IconGutterModel
import com.syrino.android.ui.components.subcomponent.title.TextGutterModel
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class TitleModel : BaseComponentModel() {
    internal var titleText: MNString = MNString.EMPTY
    internal var background = MNColor.white
    internal var darkContent = true
    internal var bottomDivider = true

    var primaryLeftAsIcon: IconGutterModel? = null

    var primaryRightAsText: TextGutterModel? = null

    fun setTitle(@StringRes res: Int) {
        titleText = MNString.fromStringRes(res)
    }

    fun setCustomStyle(background: MNColor, darkContent: Boolean) {
        this.background = background
        this.darkContent = darkContent
    }

    /**
     * Uses close_24, which isDrawerIcon rejects, so TitleComponent labels it as back. The consumer
     * ignores the gutter it receives.
     */
    fun setPrimaryLeftAsDismiss(onDismiss: () -> Unit) {
        primaryLeftAsIcon = IconGutterModel(R.drawable.close_24, MNConsumer { onDismiss() })
    }

    /**
     * Sets the flag to show rather than flipping it.
     */
    fun toggleBottomDivider(show: Boolean) {
        bottomDivider = show
    }
}
