/*
 * Full-width search field. Each text change is copied into SearchBarModel.searchTerm before
 * onChange is called with that model, so the callback reads the current term.
 */
package com.syrino.android.app.component.searchbar

import android.content.Context
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import com.syrino.android.R
import com.syrino.android.ui.components.todo.base.BaseComponent

class SearchBarComponent(model: SearchBarModel, private val onChange: (SearchBarModel) -> Unit) : BaseComponent<SearchBarModel, EditText>(model) {
    init {
        setAsFullWidth()
    }

    override fun createView(context: Context) = EditText(context).apply {
        setHint(R.string.search)
        doAfterTextChanged { model.searchTerm = it.toString(); onChange(model) }
    }
}
