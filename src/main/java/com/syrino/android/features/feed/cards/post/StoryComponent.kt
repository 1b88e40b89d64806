/*
 * Parses a feed post and the tag of the space that owns it. The post is rendered as its text plus
 * a fixed visibility coachmark; clicking the coachmark passes the model to a CallbackConsumer.
 */
package com.syrino.android.features.feed.cards.post

import android.content.Context
import android.widget.LinearLayout
import com.syrino.android.R
import com.syrino.android.app.models.spaces.SpaceType
import com.syrino.android.features.chat.fragments.CallbackConsumer
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel
import com.syrino.android.ui.views.CustomTextView
import org.json.JSONObject

class SpaceTag(json: JSONObject) {
    val id = json.optLong("id")
    val name: String = json.getString("name")
    /**
     * privacy defaults to "open" and kind to "flex" when their keys are missing, while name throws
     * if absent.
     */
    val privacy: String = json.optString("privacy", "open")
    private val kind = json.optString("kind", "flex")

    /**
     * Uppercases kind, so "flex" resolves to FLEX; a kind with no matching SpaceType constant
     * makes valueOf throw.
     */
    fun toSpaceType() = SpaceType.valueOf(kind.uppercase())
}

class Post(json: JSONObject) {
    val text: String = json.optString("text")
    val owningSpaceTag = SpaceTag(json.getJSONObject("space"))
}

class StoryModel(val post: Post) : BaseComponentModel()

class StoryComponent(model: StoryModel) : BaseComponent<StoryModel, LinearLayout>(model) {
    class Binding(val text: CustomTextView, val coachmark: CustomTextView)

    val post get() = model.post
    /**
     * Built once per component, so every populate writes into the same text view that createView
     * attached.
     */
    val binding by lazy { Binding(CustomTextView(viewContext), CustomTextView(viewContext)) }

    override fun createView(context: Context) = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        addView(binding.text)
        addView(binding.coachmark)
        binding.coachmark.setText(R.string.feed_card_visibility_coachmark)
        binding.coachmark.setOnClickListener { CallbackConsumer(this@StoryComponent, false, 1).accept(model) }
    }

    override fun onPopulate(view: LinearLayout) {
        binding.text.text = post.text
    }
}
