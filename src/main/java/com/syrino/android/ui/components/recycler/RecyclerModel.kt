/*
 * Holds the adapter and layout manager that RecyclerComponent installs. notifyDataSetChanged
 * forwards to the adapter and does nothing when none is set.
 */
package com.syrino.android.ui.components.recycler

import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class RecyclerModel : BaseComponentModel() {
    var adapter: RecyclerView.Adapter<*>? = null
    var layoutManager: RecyclerView.LayoutManager? = null
    fun setSwipeToRefreshEnabled(enabled: Boolean) {}

    fun notifyDataSetChanged() = adapter?.notifyDataSetChanged()
}
