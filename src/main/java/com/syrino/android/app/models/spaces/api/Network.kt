/*
 * Network parsed from JSON, with a required name, optional flags and URLs, and lookups into its
 * features, silo names and flex space collections. Missing sub-objects become empty JSONObjects,
 * so lookups return false or empty strings instead of failing. current() returns the session's
 * network and throws when none is set.
 */
package com.syrino.android.app.models.spaces.api

import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.models.spaces.FeatureFlag
import com.syrino.android.app.models.spaces.SpaceType
import com.syrino.android.app.models.spaces.TransitionalFeatureFlag
import com.syrino.android.features.welcomechecklist.models.WelcomeChecklist
import org.json.JSONObject

class Network(json: JSONObject) : Space(json) {
    val name: String = json.getString("name")
    val isSSO = json.optBoolean("is_sso")
    val isSSOMiniBioLocked = json.optBoolean("sso_mini_bio_locked")
    val externalTermsUrl: String = json.optString("external_terms_url")
    val webUrl: String = json.optString("web_url")
    val isPaid = json.optBoolean("paid")
    /**
     * optString returns an empty string for a missing key, and orEmpty covers a missing silo_names
     * object.
     */
    val segmentSiloName: String = json.optJSONObject("silo_names")?.optString("segment").orEmpty()
    val welcomeChecklist = WelcomeChecklist(json.optJSONObject("welcome_checklist") ?: JSONObject())
    private val features = json.optJSONObject("features") ?: JSONObject()
    private val siloNames = json.optJSONObject("silo_names") ?: JSONObject()
    private val flexSpaceCollections = json.optJSONObject("flex_space_collections") ?: JSONObject()

    /**
     * True when this network's id matches the session network's id; false when no session network
     * is set.
     */
    val isCurrent get() = id == AppSession.network?.id

    /**
     * For example, MEMBER_PROFILE_SIMILARITIES reads the key member_profile_similarities, and an
     * absent key reads as false.
     */
    fun isFeatureFlagEnabled(flag: FeatureFlag) = features.optBoolean(flag.name.lowercase())

    /**
     * Transitional flags use their own field name, and their fallback value when that field is
     * absent.
     */
    fun isFeatureFlagEnabled(flag: TransitionalFeatureFlag) = features.optBoolean(flag.fieldName, flag.fallbackValue)

    fun getSiloName(type: SpaceType): String = siloNames.optString(type.name.lowercase())

    /**
     * Collections are keyed by the id as a string; an unknown id yields an empty string.
     */
    fun getFlexSpaceCollectionName(key: Long): String = flexSpaceCollections.optString(key.toString())

    companion object {
        @JvmStatic
        fun current(): Network = checkNotNull(AppSession.network) { "No network is chosen" }
    }
}
