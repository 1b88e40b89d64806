package com.syrino.android.ui.components

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.widget.LinearLayout
import com.syrino.android.extensions.dp
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A vertical stack of child components, shown in the order they were added. */
open class ContainerComponent(model: ContainerModel) : BaseComponent<ContainerModel, LinearLayout>(model) {
    private val children = ArrayList<BaseComponent<*, *>>()
    var style: Style? = null

    /** BOX: the background colour as a rounded box. */
    enum class Style { BOX }

    companion object {
        fun createCard() = ContainerComponent(ContainerModel()).apply { style = Style.BOX }
    }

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

    fun clearChildren() = children.toList().forEach(::removeChild)
    /** Shows [new] where [old] was. */
    fun replaceChild(old: BaseComponent<*, *>, new: BaseComponent<*, *>) {
        children[children.indexOf(old)] = new
        if (isRendered) renderAndPopulate()
    }

    override fun onPopulate(view: LinearLayout) {
        model.color?.let { color ->
            view.background = GradientDrawable().apply {
                setColor(color.argb)
                if (style == Style.BOX) cornerRadius = view.dp(8).toFloat()
            }
        }
    }

    override fun layoutParams() = super.layoutParams().apply { if (model.fixedHeight > 0) height = model.fixedHeight }

    /** Lays out and fills the container, then its children again in their order. */
    override fun renderAndPopulate() {
        super.renderAndPopulate()
        rootView.removeAllViews()
        children.forEach { it.renderInto(rootView) }
    }
}
