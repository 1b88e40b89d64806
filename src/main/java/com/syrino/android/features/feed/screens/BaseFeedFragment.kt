/*
 * Loads posts from a path that each subclass supplies and fills the feed component with one card
 * per post, replacing any earlier cards. The component is marked busy before the request. Success
 * and failure are both dispatched on this fragment, and success carries onFeedLoaded's action.
 */
package com.syrino.android.features.feed.screens

import app.actions2.DispatchAction
import com.syrino.android.app.callbacks.*
import com.syrino.android.app.network.Command
import com.syrino.android.data.json.objects
import com.syrino.android.features.content.shared.data.Post
import com.syrino.android.features.feed.shared.*
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.fragments.component.FullComponentFragment

abstract class BaseFeedFragment : FullComponentFragment() {
    val feedComponent = FeedComponent(FeedModel())

    /**
     * Read inside onSetupComponents, so a getter may depend on state set up at construction.
     */
    protected abstract val feedPath: String

    override fun onSetupComponents() {
        addBodyComponent(feedComponent)
        feedComponent.model.markBusy()
        Command("GET", feedPath).send(this, { it.getJSONArray("items").objects(::Post) }, MNConsumer { posts ->
            feedComponent.model.cards.run { clear(); posts.mapTo(this, ::PostCard) }
            DispatchAction(this, onFeedLoaded(), 8).run()
        }, MNConsumer { DispatchAction(this, MNAction { ToastUtil.showError(it) }, 8).run() })
    }

    open fun onFeedLoaded(): MNAction = MNAction { }

    fun onRefreshComplete() = feedComponent.model.markIdle()
}
