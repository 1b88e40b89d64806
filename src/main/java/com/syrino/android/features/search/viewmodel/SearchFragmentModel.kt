package com.syrino.android.features.search.viewmodel

import app.settings.SearchSectionFactory
import com.syrino.android.data.json.PersonThinData
import com.syrino.android.features.search.HighlightedHashtags
import com.syrino.android.features.search.SearchResults
import com.syrino.android.models.view.BadgeModel
import com.syrino.android.ui.components.BadgeListModel
import com.syrino.android.ui.components.recycler.*

class SearchFragmentModel(val spaceId: Long, private val badgeTags: List<Any> = emptyList()) {
    // The adapter reads SearchResults.items, the shared singleton's list, so every instance of
    // this model shows the same results, one fullName row per person.
    val resultsModel = RecyclerModel().apply { adapter = ComponentAdapter(SearchResults.items, listOf(TextRowBinder(PersonThinData::fullName))) }
    // Built on first access by SearchSectionFactory with section 0. The cast throws
    // ClassCastException if the factory returns any other type.
    val filterAndSortBadgeListModel by lazy { SearchSectionFactory(this, 0)() as BadgeListModel }
    val highlightedHashtags by lazy { SearchSectionFactory(this, 1)() as HighlightedHashtags }

    init {
        // This replaces the singleton's onLoaded callback, so only the most recently created model
        // is notified when results load.
        SearchResults.onLoaded = { resultsModel.notifyDataSetChanged() }
    }

    val hashtagScope get() = spaceId

    fun buildBadges() = badgeTags.map { BadgeModel().apply { tag = it } }

    // With term "ann" and one badge tag, this returns a title badge "ann" followed by the tag
    // badge. A blank term gives only the tag badges.
    fun createFilterBadges() = listOfNotNull(SearchResults.term.ifBlank { null }?.let { BadgeModel().apply { title = it } }) + buildBadges()

    fun refreshFilters() = filterAndSortBadgeListModel.run { if (badges.isEmpty()) gone() else show() }
}
