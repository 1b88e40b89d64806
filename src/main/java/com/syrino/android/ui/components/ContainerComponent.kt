package com.syrino.android.ui.components

import android.content.Context
import android.widget.LinearLayout
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A vertical stack of child components, shown in the order they were added. */
open class ContainerComponent(model: ContainerModel) : BaseComponent<ContainerModel, LinearLayout>(model) {
    private val children = ArrayList<BaseComponent<*, *>>()

    override fun createView(context: Context) = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    /** Adds [child] at the end; a built container shows it at once. */
    fun addChild(child: BaseComponent<*, *>) {
        children += child
        if (isRendered) child.renderInto(rootView)
    }

    fun removeChild(child: BaseComponent<*, *>) {
        children -= child
        if (isRendered && child.isRendered) rootView.removeView(child.rootView)
    }

    /** Lays out and fills the container, then its children again in their order. */
    override fun renderAndPopulate() {
        super.renderAndPopulate()
        rootView.removeAllViews()
        children.forEach { it.renderInto(rootView) }
    }
}
