package com.syrino.android.features.profile.models

import com.syrino.android.data.query.SearchLoader

/** Finds the places whose names hold a search term. */
class LocationLoader : SearchLoader<String>("locations?query=", { it.getString("name") }) {
    fun setSearchQuery(query: String) = setSearchArgument(query)
}
