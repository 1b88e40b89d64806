/*
 * Progress spinner that can be forced to a fixed square size given in dp. With no size set, it
 * measures normally.
 */
package com.syrino.android.ui.views

import android.content.Context
import android.widget.ProgressBar
import com.syrino.android.extensions.dp

class SpinnerView(context: Context) : ProgressBar(context) {
    private var sizePx = 0

    fun setSize(size: Int) {
        sizePx = dp(size)
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val spec = MeasureSpec.makeMeasureSpec(sizePx, MeasureSpec.EXACTLY)
        // Example: setSize(24) makes it exactly 24dp by 24dp, whatever the parent's constraints.
        if (sizePx == 0) super.onMeasure(widthMeasureSpec, heightMeasureSpec) else super.onMeasure(spec, spec)
    }
}
