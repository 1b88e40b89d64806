/*
 * Shows a text model's text in a plain text view, setting it again on every populate without any
 * other styling.
 */
package com.syrino.android.features.content.shared

import android.content.Context
import com.syrino.android.ui.components.TextModel
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.views.CustomTextView

class LegacyPresenceBarComponent(model: TextModel) : BaseComponent<TextModel, CustomTextView>(model) {
    override fun createView(context: Context) = CustomTextView(context)

    override fun onPopulate(view: CustomTextView) = view.setText(model.text)
}
