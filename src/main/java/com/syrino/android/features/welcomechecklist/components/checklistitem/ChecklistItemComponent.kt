/*
 * Renders a ChecklistItemModel as full-width 16sp text with dp padding, showing the event's title.
 */
package com.syrino.android.features.welcomechecklist.components.checklistitem

import android.content.Context
import com.syrino.android.extensions.dp
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.views.CustomTextView

class ChecklistItemComponent(model: ChecklistItemModel) : BaseComponent<ChecklistItemModel, CustomTextView>(model) {
    init {
        setAsFullWidth()
    }

    override fun createView(context: Context) = CustomTextView(context).apply {
        textSize = 16f
        setPadding(dp(16), dp(12), dp(16), dp(12))
    }

    override fun onPopulate(view: CustomTextView) {
        // With no event set, text is null and the view shows nothing.
        view.text = model.event?.title
    }
}
