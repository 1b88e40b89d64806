package com.syrino.android.features.search.viewmodel

import com.syrino.android.models.view.BadgeModel

/** State of the search screen of space [spaceId]; its badges stand for [badgeTags]. */
class SearchFragmentModel(val spaceId: Long, private val badgeTags: List<Any> = emptyList()) {
    /** Hashtags are highlighted for this space. */
    val hashtagScope get() = spaceId

    /** New badges, one per tag. */
    fun buildBadges() = badgeTags.map { BadgeModel().apply { tag = it } }
}
