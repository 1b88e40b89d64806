package com.syrino.android.ui.components.recycler

import com.syrino.android.ui.components.todo.base.BaseComponent

/** Makes the recycler row components for the data items it accepts, and fills them. */
interface ComponentBinder<T> {
    fun canBind(data: T): Boolean

    fun createComponent(): BaseComponent<*, *>

    fun populateComponent(component: BaseComponent<*, *>, data: T)
}
