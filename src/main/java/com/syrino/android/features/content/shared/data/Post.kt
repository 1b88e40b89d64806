/*
 * Parses a post from JSON, turning second-based timestamps into Dates and optional parts into
 * nullable values.
 */
package com.syrino.android.features.content.shared.data

import com.syrino.android.data.json.PersonThinData
import com.syrino.android.data.json.objects
import com.syrino.android.data.models.Event
import com.syrino.android.data.models.Tag
import org.json.JSONObject
import java.io.Serializable
import java.util.Date

class Post(json: JSONObject) : Serializable {
    val id: Long = json.getLong("id")
    val author = PersonThinData(json.getJSONObject("author"))
    val text: String = json.optString("text")
    /**
     * created_at is in seconds; multiplying by 1000 gives the milliseconds Date expects.
     */
    val createdAt = Date(json.getLong("created_at") * 1000)
    val event = json.optJSONObject("event")?.let(::Event)
    val poll: JSONObject? = json.optJSONObject("poll")
    val quiz: JSONObject? = json.optJSONObject("quiz")
    val tags = json.optJSONArray("tags").objects(::Tag)
    /**
     * When a space object is present, the whole post JSON, not just the space part, is also parsed
     * as a feed-card post.
     */
    val story = json.optJSONObject("space")?.let { com.syrino.android.features.feed.cards.post.Post(json) }
    /**
     * Falls back to created_at when the prediction key is missing.
     */
    val predictedCompletionTime = Date(json.optLong("predicted_completion_at", json.getLong("created_at")) * 1000)
}
