/*
 * Binds a full-width text field to the model's draft post text in both directions. Every edit
 * writes the text into the draft. Populate writes the draft into the field only when the two
 * differ, which avoids resetting the cursor and firing the listener again on each populate.
 */
package com.syrino.android.features.content.composer.component

import android.content.Context
import androidx.core.widget.doAfterTextChanged
import com.syrino.android.R
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.views.CustomEditText

class ComposerComponent(model: ComposerComponentModel) : BaseComponent<ComposerComponentModel, CustomEditText>(model) {
    init {
        setAsFullWidth()
    }

    override fun createView(context: Context) = CustomEditText(context).apply {
        setHint(R.string.composer_hint)
        doAfterTextChanged { model.draftPost.text = it.toString() }
    }

    override fun onPopulate(view: CustomEditText) {
        if (view.text.toString() != model.draftPost.text) view.setText(model.draftPost.text)
    }
}
