package com.syrino.android.app.component.edit

import android.content.Context
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A text field that keeps its [EditModel]'s input text. */
class EditComponent(model: EditModel) : BaseComponent<EditModel, EditText>(model) {

    init {
        setAsFullWidth()
    }

    override fun createView(context: Context) = EditText(context).apply {
        doAfterTextChanged { model.inputText = MNString.fromString(it.toString()) }
    }

    override fun onPopulate(view: EditText) {
        val text = model.inputText.get(view.context)
        if (view.text.toString() != text) view.setText(text)
    }
}
