/*
 * Wraps a RecyclerView as a full-width component whose adapter and layout manager come from
 * RecyclerModel.
 */
package com.syrino.android.ui.components.recycler

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.ui.components.todo.base.BaseComponent

class RecyclerComponent(model: RecyclerModel) : BaseComponent<RecyclerModel, RecyclerView>(model) {
    val recycler: RecyclerView
        get() = rootView

    init {
        setAsFullWidth()
    }

    override fun createView(context: Context) = RecyclerView(context)

    override fun onPopulate(view: RecyclerView) {
        // The default LinearLayoutManager is made once and stored in the model, so later populates
        // reuse that instance.
        model.layoutManager = model.layoutManager ?: LinearLayoutManager(view.context)
        // The identity checks stop each populate from resetting an unchanged layout manager or
        // adapter.
        if (view.layoutManager !== model.layoutManager) view.layoutManager = model.layoutManager
        if (view.adapter !== model.adapter) view.adapter = model.adapter
    }
}
