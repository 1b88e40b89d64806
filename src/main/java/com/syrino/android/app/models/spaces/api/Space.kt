/*
 * Builds a serializable space from JSON with a required id, a theme and an optional company URL,
 * all fixed at construction time.
 */
package com.syrino.android.app.models.spaces.api

import org.json.JSONObject
import java.io.Serializable

open class Space(json: JSONObject) : OwnableSpace, Serializable {
    override val id: Long = json.getLong("id")
    /**
     * If the "theme" key is absent, an empty object is passed, so every theme color takes its
     * fallback.
     */
    val theme = SpaceTheme(json.optJSONObject("theme") ?: JSONObject())
    private val companyUrl: String = json.optString("company_url")

    fun getCompanyUrl() = companyUrl
}
