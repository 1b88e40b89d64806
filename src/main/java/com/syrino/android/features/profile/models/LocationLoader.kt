/*
 * Searches locations by query and keeps each result's name string. setSearchQuery only forwards to
 * the base argument setter.
 */
package com.syrino.android.features.profile.models

import com.syrino.android.data.query.SearchLoader

class LocationLoader : SearchLoader<String>("locations?query=", { it.getString("name") }) {
    fun setSearchQuery(query: String) = setSearchArgument(query)
}
