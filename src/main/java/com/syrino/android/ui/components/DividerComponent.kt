/*
 * Draws a full-width bar whose height comes from a dimension resource. Its background is the given
 * color, or transparent for spaceDivider. The constructor is private, so the factories are the
 * only way to build one.
 */
package com.syrino.android.ui.components

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.annotation.DimenRes
import com.syrino.android.R
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class DividerComponent private constructor(@param:DimenRes private val height: Int, private val color: MNColor?) :
    BaseComponent<BaseComponentModel, View>(BaseComponentModel()) {

    init {
        setAsFullWidth()
    }

    override fun createView(context: Context) = View(context)

    override fun onPopulate(view: View) = view.setBackgroundColor(color?.argb ?: Color.TRANSPARENT)

    /**
     * The qualified this reads the divider's height field, because inside apply a plain height
     * refers to the LayoutParams height.
     */
    override fun layoutParams() = super.layoutParams().apply { height = px(this@DividerComponent.height) }

    companion object {
        @JvmStatic
        fun separator(@DimenRes height: Int, color: MNColor) = DividerComponent(height, color)

        @JvmStatic
        fun separator(color: MNColor) = DividerComponent(R.dimen.pixel_1dp, color)

        @JvmStatic
        fun spaceDivider(@DimenRes height: Int) = DividerComponent(height, null)
    }
}
