package com.syrino.android.data.models

import com.syrino.android.app.managers.AppSession
import com.syrino.android.data.json.PersonThinData
import com.syrino.android.data.json.objects
import org.json.JSONObject

/** A member's full profile. */
class Person(json: JSONObject) {
    val id: Long = json.getLong("id")
    val firstName: String = json.optString("first_name")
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
    private val segmentCustomized = json.optBoolean("segment_customized")

    val isCurrentUser get() = id == AppSession.user?.id

    /** Whether the member chose a segment rather than keeping none. */
    fun hasCustomizedSegment() = segmentCustomized
}
