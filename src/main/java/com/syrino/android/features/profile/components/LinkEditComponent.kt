/*
 * Edit field for a profile link. Its model tracks a resolved link and an error flag. Typing
 * anything other than the resolved link clears both. Populating writes the resolved link back into
 * the field and sets or clears the error.
 */
package com.syrino.android.features.profile.components

import android.content.Context
import android.text.InputType
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.syrino.android.R
import com.syrino.android.contexts.MBApplication
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class LinkEditModel : BaseComponentModel() {
    var resolvedLink: String? = null
    var hasError = false
    /**
     * True once a link has been resolved, and false again after any edit that differs from it.
     */
    val hasResolvedLink get() = resolvedLink != null
}

class LinkEditComponent(model: LinkEditModel) : BaseComponent<LinkEditModel, EditText>(model), LifecycleOwner {
    /**
     * Reads rootView, so it is valid only after the view has been created.
     */
    val inputText: String
        get() = rootView.text.toString()

    /**
     * Uses the view tree's lifecycle owner when the view has one, and otherwise the main
     * activity's lifecycle.
     */
    override val lifecycle: Lifecycle
        get() = (rootView.findViewTreeLifecycleOwner() ?: MBApplication.mainActivity).lifecycle

    override fun createView(context: Context) = EditText(context).apply {
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
        setHint(R.string.links)
        // The comparison keeps onPopulate's own setText of the resolved link from clearing the
        // state it has just applied.
        doAfterTextChanged { if ("$it" != model.resolvedLink) model.apply { hasError = false; resolvedLink = null } }
    }

    override fun onPopulate(view: EditText) {
        // Skips setText when the field already shows the resolved link.
        model.resolvedLink?.takeIf { it != inputText }?.let(view::setText)
        // The error message shows only while hasError is set; otherwise any error is cleared.
        view.error = if (model.hasError) view.context.getString(R.string.link_not_resolved) else null
    }
}
