package com.syrino.android.ui.components.recycler

import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** State of a [RecyclerComponent]: its adapter and layout manager. */
class RecyclerModel : BaseComponentModel() {
    var adapter: RecyclerView.Adapter<*>? = null
    var layoutManager: RecyclerView.LayoutManager? = null
    /** The recycler offers no pull to refresh, so [enabled] changes nothing. */
    fun setSwipeToRefreshEnabled(enabled: Boolean) {}

    fun notifyDataSetChanged() = adapter?.notifyDataSetChanged()
}
