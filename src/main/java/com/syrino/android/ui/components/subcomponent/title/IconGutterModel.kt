/*
 * Icon gutter for title bars: a drawable and a consumer that receives this gutter. The menu_24
 * drawable marks it as the drawer icon.
 */
package com.syrino.android.ui.components.subcomponent.title

import androidx.annotation.DrawableRes
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class IconGutterModel(@param:DrawableRes val iconRes: Int, val onClick: MNConsumer<in IconGutterModel>) : BaseComponentModel() {
    fun isDrawerIcon() = iconRes == R.drawable.menu_24
}
