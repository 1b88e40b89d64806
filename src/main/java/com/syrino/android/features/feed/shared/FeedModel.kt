/*
 * Holds a list of post cards plus an optional empty-state component and alignment, and renders
 * them as one vertical column. Each populate clears the column and re-adds, for every card, the
 * post card and whichever extras its post carries. It then shows the empty state only when there
 * are no cards.
 */
package com.syrino.android.features.feed.shared

import android.content.Context
import android.widget.LinearLayout
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.HorizontalAlignment
import com.syrino.android.data.models.Tag
import com.syrino.android.features.feed.cards.post.StoryComponent
import com.syrino.android.features.feed.cards.post.StoryModel
import com.syrino.android.features.feed.components.TagComponent
import com.syrino.android.features.feed.components.TagModel
import com.syrino.android.features.search.screens.SearchFragment
import com.syrino.android.app.ui.handlers.ClickHandler
import com.syrino.android.features.quiz.screens.QuizFragment
import com.syrino.android.ui.components.TextComponent
import com.syrino.android.ui.components.TextModel
import com.syrino.android.features.feed.components.PostCardComposite
import com.syrino.android.features.feed.components.events.EventCardComposite
import com.syrino.android.features.feed.components.polls.PollComposite
import com.syrino.android.features.feed.components.polls.PollModel
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.features.feed.screens.PostDetailFragment
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class FeedModel : BaseComponentModel() {
    /**
     * Read in order by onPopulate; changes show only after the next populate.
     */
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

class FeedComponent(model: FeedModel) : BaseComponent<FeedModel, LinearLayout>(model) {
    init {
        setAsFullWidth()
    }

    override fun createView(context: Context) = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    override fun onPopulate(view: LinearLayout) {
        // Clearing first keeps repeated populates from stacking duplicate rows.
        view.removeAllViews()
        // For each card the order is fixed: post card, tags if any, then story, event, poll and a
        // quiz link, each only when non-null. Tapping the card opens its detail, and tapping a tag
        // opens a search for that tag.
        model.cards.forEach { card ->
            PostCardComposite(card).apply { model.setOnClickHandler { PostDetailFragment(card.post.id).show() } }.renderInto(view)
            if (card.post.tags.isNotEmpty()) TagComponent(TagModel(card.post.tags, MNConsumer<Tag> { SearchFragment(it).show() })).renderInto(view)
            card.post.story?.let { StoryComponent(StoryModel(it)).renderInto(view) }
            card.post.event?.let { EventCardComposite(EventCard(it)).renderInto(view) }
            card.post.poll?.let { PollComposite(PollModel(it)).renderInto(view) }
            card.post.quiz?.let { quiz -> TextComponent(TextModel().apply { setText(R.string.take_quiz); onClickHandler = ClickHandler { QuizFragment(quiz).show() } }).renderInto(view) }
        }
        refreshEmptyState()
    }

    fun refreshEmptyState() {
        // Without an empty-state component nothing is shown, even for an empty list.
        val empty = model.emptyState ?: return
        // Alignment is applied before rendering; a null alignment leaves the component as it is.
        model.emptyAlignment?.let { empty.setHorizontalAlignment(it.gravity) }
        // Only an empty card list renders the empty state.
        if (model.cards.isEmpty()) empty.renderInto(rootView)
    }
}
