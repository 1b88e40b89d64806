/*
 * A binder describes one kind of row for ComponentAdapter: whether it accepts an item, how to
 * build a component, and how to fill that component.
 */
package com.syrino.android.ui.components.recycler

import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.ui.handlers.ClickHandler
import com.syrino.android.ui.components.TextComponent
import com.syrino.android.ui.components.TextModel
import com.syrino.android.ui.components.todo.base.BaseComponent

interface ComponentBinder<T> {
    fun canBind(data: T): Boolean

    fun createComponent(): BaseComponent<*, *>

    fun populateComponent(component: BaseComponent<*, *>, data: T)
}

class TextRowBinder<T>(private val text: (T) -> String, private val onClick: ((T) -> Unit)? = null) : ComponentBinder<T> {
    /**
     * Accepts every item, so in a binder list it shadows any binder placed after it.
     */
    override fun canBind(data: T) = true

    override fun createComponent() = TextComponent(TextModel()).withDefaultHorizontalMargins()

    override fun populateComponent(component: BaseComponent<*, *>, data: T) {
        // The component must come from createComponent, since its model is cast to TextModel. A
        // click handler is only assigned when onClick was given.
        val model = component.model as TextModel
        model.text = MNString.fromString(text(data))
        onClick?.let { model.onClickHandler = ClickHandler { _ -> it(data) } }
    }
}
