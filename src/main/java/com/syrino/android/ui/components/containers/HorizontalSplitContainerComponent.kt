/*
 * Lays out an optional left and right component side by side in a horizontal LinearLayout. Setting
 * a side only stores it. renderAndPopulate clears the row, renders left and then right, and sizes
 * the left column from the model.
 */
package com.syrino.android.ui.components.containers

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import com.syrino.android.extensions.dp
import com.syrino.android.ui.components.todo.base.BaseComponent

class HorizontalSplitContainerComponent(model: HorizontalSplitContainerModel) :
    BaseComponent<HorizontalSplitContainerModel, LinearLayout>(model) {
    private var left: BaseComponent<*, *>? = null
    private var right: BaseComponent<*, *>? = null
    private var verticalGravity = Gravity.TOP

    init {
        setAsFullWidth()
    }

    fun setVerticalAlignment(alignment: Int) {
        // Index 0 is top, 1 is center and 2 is bottom; any other value throws
        // ArrayIndexOutOfBoundsException.
        verticalGravity = arrayOf(Gravity.TOP, Gravity.CENTER_VERTICAL, Gravity.BOTTOM)[alignment]
    }

    fun setLeftComponent(component: BaseComponent<*, *>) {
        left = component
    }

    fun setRightComponent(component: BaseComponent<*, *>) {
        right = component
    }

    override fun createView(context: Context) = LinearLayout(context)

    override fun onPopulate(view: LinearLayout) {
        view.gravity = verticalGravity
    }

    override fun renderAndPopulate() {
        super.renderAndPopulate()
        rootView.removeAllViews()
        left?.let { side ->
            side.renderInto(rootView)
            (side.rootView.layoutParams as LinearLayout.LayoutParams).apply {
                width = rootView.dp(model.columnWidth)
                // A columnWidth of 80 gives a fixed 80dp column. A columnWidth of 0 gives width 0
                // with weight 1, so the left side takes whatever space the right side leaves.
                weight = if (model.columnWidth > 0) 0f else 1f
            }
        }
        right?.renderInto(rootView)
    }

    override fun withTopMarginRes(res: Int) = apply { super.withTopMarginRes(res) }

    override fun withHorizontalMarginsRes(res: Int) = apply { super.withHorizontalMarginsRes(res) }
}
