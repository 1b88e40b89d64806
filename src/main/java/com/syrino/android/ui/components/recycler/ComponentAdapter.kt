/*
 * RecyclerView adapter that pairs each item with the first binder that accepts it and builds view
 * holders from that binder.
 */
package com.syrino.android.ui.components.recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.ui.adapters.holders.ComponentViewHolder

open class ComponentAdapter<T, B : ComponentBinder<T>>(val items: List<T>, val binders: List<B>) :
    RecyclerView.Adapter<ComponentViewHolder<T, B>>() {

    override fun getItemCount() = items.size

    /**
     * The view type is the binder's index, so binder order sets priority and onCreateViewHolder
     * can look the binder up directly.
     */
    override fun getItemViewType(position: Int) = binders.indexOfFirst { it.canBind(items[position]) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ComponentViewHolder<T, B>(binders[viewType])

    override fun onBindViewHolder(holder: ComponentViewHolder<T, B>, position: Int) = holder.bind(items[position])
}
