/*
 * Search screen, optionally scoped to one hashtag. It creates a SearchFragmentModel for the
 * current network, uses "#name" or the search string as the title, and adds a search bar whose
 * submit runs a tagged action with the model. It then shows highlighted hashtags only when no
 * hashtag is given, followed by a recycler bound to the shared results.
 */
package com.syrino.android.features.search.screens

import app.actions.TaggedAction
import com.syrino.android.R
import com.syrino.android.app.component.searchbar.*
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.models.Tag
import com.syrino.android.extensions.toMNString
import com.syrino.android.features.feed.components.TagComponent
import com.syrino.android.features.feed.components.TagModel
import com.syrino.android.features.search.viewmodel.SearchFragmentModel
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.fragments.component.FullComponentFragment

class SearchFragment(private val hashtag: Tag? = null) : FullComponentFragment() {
    override fun onSetupComponents() {
        // listOfNotNull gives an empty badge list when hashtag is null, and a one-element list
        // otherwise.
        val model = SearchFragmentModel(Network.current().id, listOfNotNull(hashtag))
        addTitle(hashtag?.let { "#${it.name}".toMNString() } ?: MNString.fromStringRes(R.string.search))
        addHeaderComponent(SearchBarComponent(SearchBarModel()) { TaggedAction(it, model, 16).run() })
        // Reading highlightedHashtags triggers its lazy factory. The load starts after the tag
        // component exists, so the arriving tags can mark that component's model dirty. Tapping a
        // tag opens a new SearchFragment scoped to it.
        if (hashtag == null) addBodyComponent(TagComponent(TagModel(model.highlightedHashtags.tags) { SearchFragment(it).show() }).also { model.highlightedHashtags.load(this, it.model) })
        addBodyComponent(RecyclerComponent(model.resultsModel))
    }
}
