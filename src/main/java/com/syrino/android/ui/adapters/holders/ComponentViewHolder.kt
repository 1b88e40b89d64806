/*
 * Pairs one component, created once by the binder, with a reused row. bind fills the component
 * with new data and then re-renders it.
 */
package com.syrino.android.ui.adapters.holders

import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.ui.components.recycler.ComponentBinder
import com.syrino.android.ui.components.todo.base.BaseComponent

class ComponentViewHolder<T, B : ComponentBinder<T>>(
    val binder: B,
    val component: BaseComponent<*, *> = binder.createComponent()
) : RecyclerView.ViewHolder(component.rootView) {

    fun bind(data: T) {
        binder.populateComponent(component, data)
        component.renderAndPopulate()
    }
}
