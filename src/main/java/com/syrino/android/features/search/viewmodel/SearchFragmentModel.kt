package com.syrino.android.features.search.viewmodel

import com.syrino.android.data.json.PersonThinData
import com.syrino.android.features.search.SearchResults
import com.syrino.android.models.view.BadgeModel
import com.syrino.android.ui.components.BadgeListModel
import com.syrino.android.ui.components.recycler.*

/** State of the search screen of space [spaceId]: results, and badges for [badgeTags] and the term. */
class SearchFragmentModel(val spaceId: Long, private val badgeTags: List<Any> = emptyList()) {
    val resultsModel = RecyclerModel().apply { adapter = ComponentAdapter(SearchResults.items, listOf(TextRowBinder(PersonThinData::fullName))) }
    val filterAndSortBadgeListModel = BadgeListModel()

    init {
        SearchResults.onLoaded = { resultsModel.notifyDataSetChanged() }
    }

    /** Hashtags are highlighted for this space. */
    val hashtagScope get() = spaceId

    /** New badges, one per tag. */
    fun buildBadges() = badgeTags.map { BadgeModel().apply { tag = it } }

    /** A badge of the term searched, if any, then the tag badges. */
    fun createFilterBadges() = listOfNotNull(SearchResults.term.ifBlank { null }?.let { BadgeModel().apply { title = it } }) + buildBadges()

    /** Shows the filter badges only while there are any. */
    fun refreshFilters() = filterAndSortBadgeListModel.run { if (badges.isEmpty()) gone() else show() }
}
