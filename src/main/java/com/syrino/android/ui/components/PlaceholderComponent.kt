package com.syrino.android.ui.components

import android.content.Context
import android.widget.FrameLayout
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** An empty body slot that the screen replaces once its content can be built. */
class PlaceholderComponent : BaseComponent<BaseComponentModel, FrameLayout>(BaseComponentModel()) {
    override fun createView(context: Context) = FrameLayout(context)
}
