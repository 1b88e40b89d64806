/*
 * Component model for one checklist entry that holds an optional event. Setters return the model
 * so calls can be chained.
 */
package com.syrino.android.features.welcomechecklist.components.checklistitem

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.ui.handlers.ClickHandler
import com.syrino.android.data.models.Event
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class ChecklistItemModel : BaseComponentModel() {
    internal var event: Event? = null

    /**
     * Returns this model so calls can be chained.
     */
    fun setEvent(event: Event) = apply { this.event = event }

    fun setOnClickHandler(handler: MNConsumer<in ChecklistItemModel>) = apply {
        // The handler receives this model when the component is clicked; the method returns the
        // model for chaining.
        setOnClickHandler(ClickHandler { handler.accept(this) })
    }
}
