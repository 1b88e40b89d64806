package com.syrino.android.features.feed.components

import android.content.Context
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.models.Tag
import com.syrino.android.ui.components.todo.base.*
import com.syrino.android.ui.views.CustomTextView

class TagModel(val tags: List<Tag>, private val onTagClick: MNConsumer<in Tag>) : BaseComponentModel() {
    fun signalTagClick(tag: Tag) = onTagClick.accept(tag)
}

class TagComponent(model: TagModel) : BaseComponent<TagModel, CustomTextView>(model) {
    override fun createView(context: Context) = CustomTextView(context)

    override fun onPopulate(view: CustomTextView) {
        view.text = model.tags.joinToString(" ") { "#${it.name}" }
    }
}
