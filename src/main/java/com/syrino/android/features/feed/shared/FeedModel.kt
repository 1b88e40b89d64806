package com.syrino.android.features.feed.shared

import android.content.Context
import android.widget.LinearLayout
import com.syrino.android.app.component.HorizontalAlignment
import com.syrino.android.features.feed.components.PostCardComposite
import com.syrino.android.features.feed.screens.PostDetailFragment
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** State of a [FeedComponent]: its cards, and what shows, aligned how, while it has none. */
class FeedModel : BaseComponentModel() {
    val cards = ArrayList<PostCard>()
    internal var emptyState: BaseComponent<*, *>? = null
    internal var emptyAlignment: HorizontalAlignment? = null

    fun setEmptyStateComponent(component: BaseComponent<*, *>) {
        emptyState = component
    }

    fun setEmptyStateAlignment(alignment: HorizontalAlignment) {
        emptyAlignment = alignment
    }
}

/** A feed: its post cards, each opening its post, or its empty state while it has none. */
class FeedComponent(model: FeedModel) : BaseComponent<FeedModel, LinearLayout>(model) {
    init {
        setAsFullWidth()
    }

    override fun createView(context: Context) = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    override fun onPopulate(view: LinearLayout) {
        view.removeAllViews()
        model.cards.forEach { card ->
            PostCardComposite(card).apply { model.setOnClickHandler { PostDetailFragment(card.post.id).show() } }.renderInto(view)
        }
        refreshEmptyState()
    }

    /** Shows the empty state, aligned as the model says, while the feed has no cards. */
    fun refreshEmptyState() {
        val empty = model.emptyState ?: return
        model.emptyAlignment?.let { empty.setHorizontalAlignment(it.gravity) }
        if (model.cards.isEmpty()) empty.renderInto(rootView)
    }
}
