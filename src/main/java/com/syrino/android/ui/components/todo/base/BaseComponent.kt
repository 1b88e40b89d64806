/*
 * Base for classic-view components that own a model and a root view built on first use. Subclasses
 * supply createView and onPopulate. renderAndPopulate and renderInto set layout params, then call
 * populate, which copies model state onto the view before onPopulate. Margin, padding, alignment
 * and width setters record values and re-render only once the view has layout params, so they can
 * be chained before rendering.
 */
package com.syrino.android.ui.components.todo.base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.DimenRes
import com.syrino.android.R
import com.syrino.android.contexts.MBApplication

abstract class BaseComponent<M : BaseComponentModel, V : View>(val model: M) {
    /**
     * Null until rootView is first read, and populate does nothing while it is null.
     */
    private var builtView: V? = null
    private val margins = IntArray(4)
    /**
     * A value of -1 means unset, so populate keeps the view's current padding on that side.
     * Indexes run left, top, right, bottom, as in margins.
     */
    private val padding = IntArray(4) { -1 }
    private var fullWidth = false

    /**
     * -1 is also LinearLayout.LayoutParams' own default gravity, so no alignment applies unless
     * one is set.
     */
    protected var horizontalAlignment = -1
        private set

    init {
        model.attach(this)
    }

    open val viewContext: Context
        get() = builtView?.context ?: MBApplication.mainActivity

    val rootView: V
        get() = builtView ?: createView(viewContext).also { builtView = it }

    val isRendered: Boolean
        get() = builtView != null

    protected abstract fun createView(context: Context): V

    protected open fun onPopulate(view: V) {}

    open fun renderAndPopulate() {
        val params = layoutParams()
        val current = rootView.layoutParams
        // Fresh LinearLayout params are used when the view has no parent or already has
        // LinearLayout or non-margin params. Inside any other parent, the existing margin params
        // keep their type and take only the new width and margins.
        rootView.layoutParams = if (rootView.parent == null || current is LinearLayout.LayoutParams ||
            current !is ViewGroup.MarginLayoutParams) params
        else current.apply {
            width = params.width
            setMargins(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin)
        }
        populate()
    }

    fun renderInto(parent: ViewGroup) {
        (rootView.parent as? ViewGroup)?.removeView(rootView)
        renderAndPopulate()
        parent.addView(rootView)
    }

    fun populate() {
        val view = builtView ?: return
        view.visibility = if (model.isVisible) View.VISIBLE else View.GONE
        view.isEnabled = model.isEnabled
        view.setPadding(pad(0, view.paddingLeft), pad(1, view.paddingTop), pad(2, view.paddingRight), pad(3, view.paddingBottom))
        // The guard reads enabled and busy at click time, so markBusy blocks clicks without
        // replacing the listener.
        model.onClickHandler?.let { handler ->
            view.setOnClickListener { if (model.isEnabled && !model.isBusy) handler.onAction(model) }
        }
        onPopulate(view)
    }

    protected open fun layoutParams() = LinearLayout.LayoutParams(
        if (fullWidth) LinearLayout.LayoutParams.MATCH_PARENT else LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    ).apply {
        setMargins(margins[0], margins[1], margins[2], margins[3])
        gravity = horizontalAlignment
    }

    protected fun px(@DimenRes res: Int) = MBApplication.getContext().resources.getDimensionPixelSize(res)

    /**
     * For example, padding[1] = -1 with a current top padding of 12 gives 12, while padding[1] = 8
     * gives 8.
     */
    private fun pad(side: Int, current: Int) = if (padding[side] < 0) current else padding[side]

    private fun layout(change: () -> Unit): BaseComponent<M, V> {
        change()
        if (builtView?.layoutParams != null) renderAndPopulate()
        return this
    }

    open fun withTopMarginRes(@DimenRes res: Int) = layout { margins[1] = px(res) }

    open fun withBottomMarginRes(@DimenRes res: Int) = layout { margins[3] = px(res) }

    open fun withLeftMarginRes(@DimenRes res: Int) = layout { margins[0] = px(res) }

    open fun withRightMarginRes(@DimenRes res: Int) = layout { margins[2] = px(res) }

    open fun withHorizontalMarginsRes(@DimenRes res: Int) = layout { margins[0] = px(res); margins[2] = margins[0] }

    open fun withVerticalMarginRes(@DimenRes res: Int) = layout { margins[1] = px(res); margins[3] = margins[1] }

    open fun withDefaultHorizontalMargins() = withHorizontalMarginsRes(R.dimen.pixel_16dp)

    open fun withPaddingRes(@DimenRes res: Int) = layout { padding.fill(px(res)) }

    open fun withHorizontalPaddingRes(@DimenRes res: Int) = layout { padding[0] = px(res); padding[2] = padding[0] }

    open fun withVerticalPaddingRes(@DimenRes res: Int) = layout { padding[1] = px(res); padding[3] = padding[1] }

    open fun setHorizontalAlignment(gravity: Int) = layout { horizontalAlignment = gravity }

    open fun setAsFullWidth() = layout { fullWidth = true }
}
