package com.syrino.android.ui.views.recycler

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.*

/** A linear layout manager whose scrolls to a position glide, at [speed] times the usual speed. */
class SmoothScrollLinearLayoutManager(context: Context, orientation: Int, private val speed: Int) :
    LinearLayoutManager(context, orientation, false) {
    override fun smoothScrollToPosition(view: RecyclerView, state: RecyclerView.State?, position: Int) =
        startSmoothScroll(object : LinearSmoothScroller(view.context) {
            override fun calculateSpeedPerPixel(metrics: DisplayMetrics) = super.calculateSpeedPerPixel(metrics) / speed
        }.apply { targetPosition = position })
}
