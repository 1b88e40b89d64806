/*
 * Creates a component with an empty FrameLayout and its own blank model; it defines no onPopulate
 * of its own.
 */
package com.syrino.android.ui.components

import android.content.Context
import android.widget.FrameLayout
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class PlaceholderComponent : BaseComponent<BaseComponentModel, FrameLayout>(BaseComponentModel()) {
    override fun createView(context: Context) = FrameLayout(context)
}
