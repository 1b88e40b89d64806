/*
 * Fetches the blocked-members list and, once it arrives, adds a recycler with one unblock row per
 * person. A tap runs a tagged action carrying the person and a follow-up action. That follow-up
 * removes the person from the backing list and passes the adapter and the row to another tagged
 * action.
 */
package com.syrino.android.features.settings.fragments

import app.actions.TaggedAction
import app.consumers.SettingsClickHandler
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.Command
import com.syrino.android.data.json.PersonThinData
import com.syrino.android.data.json.objects
import com.syrino.android.ui.components.recycler.*
import com.syrino.android.ui.fragments.component.FullComponentFragment

class SettingsBlockedFragment : FullComponentFragment() {
    override fun onSetupComponents() {
        addTitle(MNString.fromStringRes(R.string.blocked_members))
        Command("GET", "me/blacklist").send(this, { it.getJSONArray("items").objects(::PersonThinData) }, MNConsumer {
            // The list is copied into a mutable list because the adapter holds this same list and
            // the unblock step removes entries from it.
            val people = it.toMutableList()
            val list = RecyclerComponent(RecyclerModel())
            list.model.adapter = ComponentAdapter(people, listOf(TextRowBinder({ person -> getString(R.string.unblock_member_template, person.fullName) }) { person ->
                TaggedAction(person, MNAction {
                    // The view holder is looked up before the removal, because indexOf returns -1
                    // once the person is gone.
                    val row = list.recycler.findViewHolderForAdapterPosition(people.indexOf(person))!!
                    people.remove(person)
                    TaggedAction(list.model.adapter!!, row, 20).run()
                }, 27).run()
            }))
            // The list is added only on success. On failure SettingsClickHandler(14) receives the
            // error and the screen shows just the title.
            addBodyComponent(list)
        }, SettingsClickHandler(14))
    }
}
