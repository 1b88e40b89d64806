/*
 * Shows a space's members, filtered by the presence in the passed options, as a list of full
 * names. onSetupComponents reads the bundle that forBundleMembersFiltered builds and feeds a
 * SearchLoader's items into a recycler adapter. It repaints the recycler whenever the loader
 * reports a load, and sets an empty search argument only after that, so the first result reaches
 * the adapter.
 */
package com.syrino.android.features.members.screens

import androidx.core.os.bundleOf
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.json.PersonThinData
import com.syrino.android.data.models.query.MemberQueryOptions
import com.syrino.android.data.query.SearchLoader
import com.syrino.android.ui.components.recycler.*
import com.syrino.android.ui.fragments.component.FullComponentFragment

class GeneralMembersListFragment : FullComponentFragment() {
    override fun onSetupComponents() {
        val args = requireArguments()
        // "options" must be present and hold a MemberQueryOptions, or the cast throws; a null
        // presence becomes an empty presence= parameter.
        val presence = (args.getSerializable("options") as MemberQueryOptions).presence.orEmpty()
        val loader = SearchLoader("spaces/${args.getLong("space")}/members?presence=$presence&query=", ::PersonThinData)
        val model = RecyclerModel().apply { adapter = ComponentAdapter(loader.items, listOf(TextRowBinder(PersonThinData::fullName))) }
        loader.onLoaded = { model.notifyDataSetChanged() }
        addTitle(MNString.fromString(args.getString("title").orEmpty()))
        addBodyComponent(RecyclerComponent(model))
        loader.setSearchArgument("")
    }

    companion object {
        @JvmStatic
        fun forBundleMembersFiltered(title: String, spaceId: Long, options: MemberQueryOptions) =
            GeneralMembersListFragment().apply { arguments = bundleOf("title" to title, "space" to spaceId, "options" to options) }
    }
}
