/*
 * Renders a row of clickable "#name" tags, and each tap is dispatched with its Tag. TagModel holds
 * the tags and passes any tag given to signalTagClick on to its consumer.
 */
package com.syrino.android.features.feed.components

import android.content.Context
import android.widget.LinearLayout
import app.actions2.DispatchAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.models.Tag
import com.syrino.android.extensions.dp
import com.syrino.android.ui.components.todo.base.*
import com.syrino.android.ui.views.CustomTextView

class TagModel(val tags: List<Tag>, private val onTagClick: MNConsumer<in Tag>) : BaseComponentModel() {
    fun signalTagClick(tag: Tag) = onTagClick.accept(tag)
}

class TagComponent(model: TagModel) : BaseComponent<TagModel, LinearLayout>(model) {
    override fun createView(context: Context) = LinearLayout(context)

    override fun onPopulate(view: LinearLayout) {
        // Cleared first so that repopulating rebuilds the row instead of appending a second copy.
        view.removeAllViews()
        model.tags.forEach { tag ->
            view.addView(CustomTextView(view.context).apply {
                text = "#${tag.name}"
                // Leaves 16dp before each tag and 8dp below it.
                setPadding(view.dp(16), 0, 0, view.dp(8))
                setOnClickListener { DispatchAction(this@TagComponent, tag, 5).run() }
            })
        }
    }
}
