package com.syrino.android.features.search.viewmodel

import com.syrino.android.data.json.PersonThinData
import com.syrino.android.features.search.SearchResults
import com.syrino.android.models.view.BadgeModel
import com.syrino.android.ui.components.BadgeListModel
import com.syrino.android.ui.components.recycler.*

class SearchFragmentModel(val spaceId: Long, private val badgeTags: List<Any> = emptyList()) {
    val resultsModel = RecyclerModel().apply { adapter = ComponentAdapter(SearchResults.items, listOf(TextRowBinder(PersonThinData::fullName))) }
    val filterAndSortBadgeListModel = BadgeListModel()

    init {
        SearchResults.onLoaded = { resultsModel.notifyDataSetChanged() }
    }

    val hashtagScope get() = spaceId

    fun buildBadges() = badgeTags.map { BadgeModel().apply { tag = it } }

    fun createFilterBadges() = listOfNotNull(SearchResults.term.ifBlank { null }?.let { BadgeModel().apply { title = it } }) + buildBadges()

    fun refreshFilters() = filterAndSortBadgeListModel.run { if (badges.isEmpty()) gone() else show() }
}
