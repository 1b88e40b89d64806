/*
 * Arranges child components vertically in one LinearLayout and keeps them in an ordered list.
 * Children added before rendering appear when renderAndPopulate runs, which clears the layout and
 * renders every child in order. After rendering, addChild and removeChild update the layout at
 * once.
 */
package com.syrino.android.ui.components

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.widget.LinearLayout
import com.syrino.android.extensions.dp
import com.syrino.android.ui.components.todo.base.BaseComponent

open class ContainerComponent(model: ContainerModel) : BaseComponent<ContainerModel, LinearLayout>(model) {
    private val children = ArrayList<BaseComponent<*, *>>()
    var style: Style? = null

    enum class Style { BOX }

    companion object {
        fun createCard() = ContainerComponent(ContainerModel()).apply { style = Style.BOX }
    }

    override fun createView(context: Context) = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    fun addChild(child: BaseComponent<*, *>) {
        children += child
        if (isRendered) child.renderInto(rootView)
    }

    fun removeChild(child: BaseComponent<*, *>) {
        children -= child
        if (isRendered && child.isRendered) rootView.removeView(child.rootView)
    }

    /**
     * Iterates over a copy, because removeChild shrinks children during the loop.
     */
    fun clearChildren() = children.toList().forEach(::removeChild)
    fun replaceChild(old: BaseComponent<*, *>, new: BaseComponent<*, *>) {
        // old must already be a child; otherwise indexOf gives -1 and the assignment throws.
        children[children.indexOf(old)] = new
        if (isRendered) renderAndPopulate()
    }

    override fun onPopulate(view: LinearLayout) {
        model.color?.let { color ->
            view.background = GradientDrawable().apply {
                setColor(color.argb)
                // BOX cards get 8dp corners. Without a model color, no background is set.
                if (style == Style.BOX) cornerRadius = view.dp(8).toFloat()
            }
        }
    }

    /**
     * fixedHeight is used as pixels with no dp conversion, and 0 keeps the base height.
     */
    override fun layoutParams() = super.layoutParams().apply { if (model.fixedHeight > 0) height = model.fixedHeight }

    override fun renderAndPopulate() {
        super.renderAndPopulate()
        rootView.removeAllViews()
        children.forEach { it.renderInto(rootView) }
    }
}
