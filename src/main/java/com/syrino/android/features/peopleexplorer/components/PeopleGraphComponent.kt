/*
 * Shows a person's similar members as one line of comma-separated full names, set once when the
 * view is created.
 */
package com.syrino.android.features.peopleexplorer.components

import android.content.Context
import com.syrino.android.data.models.Person
import com.syrino.android.ui.components.ViewComponentModel
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.views.CustomTextView

class PeopleGraphComponent(private val person: Person) : BaseComponent<ViewComponentModel, CustomTextView>(ViewComponentModel()) {
    /**
     * joinToString uses ", ", so members named A and B show "A, B", and an empty list gives empty
     * text.
     */
    override fun createView(context: Context) = CustomTextView(context).apply { text = person.similarMembersList.joinToString { it.fullName } }

    companion object {
        fun create(person: Person) = PeopleGraphComponent(person)
    }
}
