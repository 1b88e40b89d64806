/*
 * A single shared loader of member search results, created with an empty path that is filled in
 * per space.
 */
package com.syrino.android.features.search

import com.syrino.android.data.json.PersonThinData
import com.syrino.android.data.query.SearchLoader

object SearchResults : SearchLoader<PersonThinData>("", ::PersonThinData) {
    /**
     * The path is set first, so the search argument applied next uses the new space's path.
     */
    fun setSearchTermAndSpaceId(term: String, spaceId: Long) {
        path = "spaces/$spaceId/members?query="
        setSearchArgument(term)
    }
}
