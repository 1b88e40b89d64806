/*
 * Parses a member profile from JSON into fixed fields, with nested lists of thin members, events,
 * links and flex spaces. Missing arrays become empty lists, and missing strings fall back to
 * optString's default. isCurrentUser compares against the session user each time it is read.
 */
package com.syrino.android.data.models

import com.syrino.android.app.managers.AppSession
import com.syrino.android.data.json.PersonThinData
import com.syrino.android.data.json.objects
import com.syrino.android.features.customfields.models.CustomField
import com.syrino.android.features.flexspaces.data.FlexSpaceMicroWithRoleData
import org.json.JSONObject

class Person(json: JSONObject) {
    val id: Long = json.getLong("id")
    val firstName: String = json.optString("first_name")
    /**
     * Trimming removes the joining space when last_name is missing.
     */
    val fullName = "$firstName ${json.optString("last_name")}".trim()
    val avatarUrl: String = json.optString("avatar_url")
    val segmentTitle: String = json.optString("segment_title")
    val miniBio: String = json.optString("mini_bio")
    val badge: String = json.optString("badge")
    val location: String = json.optString("location")
    val isLocationGuessed = json.optBoolean("location_guessed")
    val introduction: String = json.optString("introduction")
    val followers = json.optInt("followers")
    val following = json.optInt("following")
    val similarMembersList = json.optJSONArray("similar_members").objects(::PersonThinData)
    val referredByUser = json.optJSONObject("referred_by")?.let(::PersonThinData)
    val referredMembersList = json.optJSONArray("referred_members").objects(::PersonThinData)
    val eventsList = json.optJSONArray("events").objects(::Event)
    /**
     * An empty or missing URL becomes null, which hasBackgroundBitmap relies on.
     */
    val backgroundImage: String? = json.optString("background_url").ifEmpty { null }
    val badgeCustomField = json.optJSONObject("badge_custom_field")?.let(::CustomField)
    /**
     * A missing array gives an empty list, and each element is read as a string.
     */
    val personalLinksList = json.optJSONArray("personal_links").let { links -> List(links?.length() ?: 0) { links!!.getString(it) } }
    /**
     * Each key must parse as a Long, otherwise this throws. For example, {"12":[…]} maps 12L to
     * the parsed list.
     */
    val flexSpacesMap = json.optJSONObject("flex_spaces")?.let { o ->
        o.keys().asSequence().associate { it.toLong() to o.getJSONArray(it).objects(::FlexSpaceMicroWithRoleData) } }.orEmpty()
    val isAmbassador = json.optBoolean("ambassador")
    private val segmentCustomized = json.optBoolean("segment_customized")

    /**
     * This is false when there is no session user.
     */
    val isCurrentUser get() = id == AppSession.user?.id

    fun hasCustomizedSegment() = segmentCustomized

    fun hasBackgroundBitmap() = backgroundImage != null
}
