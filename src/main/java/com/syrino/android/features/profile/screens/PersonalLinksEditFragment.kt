/*
 * Edits the current user's personal links, with one LinkEditComponent per existing link plus one
 * blank row. Rows are checked when any row loses focus and again on save. Saving writes the
 * non-blank links into the user's pending changes and saves them.
 */
package com.syrino.android.features.profile.screens

import app.actions.TaggedAction
import app.payments.about.ProfileErrorConsumer
import com.syrino.android.R
import com.syrino.android.app.callbacks.*
import com.syrino.android.app.component.button.*
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.models.User
import com.syrino.android.features.profile.components.*
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.fragments.component.FullComponentFragment
import org.json.JSONArray

class PersonalLinksEditFragment : FullComponentFragment() {
    /**
     * Stays empty unless create sets it, which leaves only the blank row.
     */
    private var links = emptyList<String>()
    val listCreator = Rows()

    /**
     * Keeps the rows in order and lets an MNConsumer visit each one.
     */
    class Rows : ArrayList<LinkEditComponent>() {
        fun iterateOnItems(consumer: MNConsumer<in LinkEditComponent>) = forEach(consumer::accept)
    }

    /**
     * links plus one null gives an extra blank row after the existing ones, so ["a", "b"] builds
     * three rows.
     */
    override fun onSetupComponents() {
        addTitle(MNString.fromStringRes(R.string.links))
        (links + null).forEach { listCreator += LinkEditComponent(LinkEditModel().apply { resolvedLink = it }).also(::addBodyComponent) }
        // When any row loses focus, ProfileErrorConsumer(25) is run over every row, not just that
        // one.
        listCreator.forEach { it.rootView.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) listCreator.iterateOnItems(ProfileErrorConsumer(25)) } }
        addFooterComponent(ButtonComponent(ButtonModel().apply {
            setButtonText(MNString.fromStringRes(R.string.save))
            setOnClickHandler(MNConsumer {
                // The loading dialog is shown and all rows are checked before the save runs
                // through a TaggedAction tagged 13.
                LoadingDialog.showDark()
                listCreator.iterateOnItems(ProfileErrorConsumer(25))
                TaggedAction(this@PersonalLinksEditFragment, ::save, 13).run()
            })
        }))
    }

    private fun save() {
        // A resolved link wins over typed text; a row with neither, such as null resolvedLink and
        // "  " typed, is dropped.
        User.current().changes.put("personal_links", JSONArray(listCreator.mapNotNull { it.model.resolvedLink ?: it.inputText.ifBlank { null } }))
        // On success, BackPressedAction closes the screen; failures go to code 27.
        User.current().saveChanges(this, MNAction(BackPressedAction), ProfileErrorConsumer(27))
    }

    companion object {
        fun create(links: List<String>) = PersonalLinksEditFragment().apply { this.links = links }
    }
}
