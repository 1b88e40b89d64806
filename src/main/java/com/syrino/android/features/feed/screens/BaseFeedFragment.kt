package com.syrino.android.features.feed.screens

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.Command
import com.syrino.android.data.json.objects
import com.syrino.android.features.content.shared.data.Post
import com.syrino.android.features.feed.shared.FeedComponent
import com.syrino.android.features.feed.shared.FeedModel
import com.syrino.android.features.feed.shared.PostCard
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.fragments.component.FullComponentFragment

/** A feed screen: the posts at [feedPath], loaded when it shows; its feed is busy until they come. */
abstract class BaseFeedFragment : FullComponentFragment() {
    val feedComponent = FeedComponent(FeedModel())

    protected abstract val feedPath: String

    override fun onSetupComponents() {
        addBodyComponent(feedComponent)
        feedComponent.model.markBusy()
        Command("GET", feedPath).send(this, { it.getJSONArray("items").objects(::Post) }, MNConsumer { posts ->
            feedComponent.model.cards.run { clear(); posts.mapTo(this, ::PostCard) }
            onRefreshComplete()
        }, MNConsumer {
            ToastUtil.showError(it)
            onRefreshComplete()
        })
    }

    /** Ends a refresh: the feed is idle and shows its cards. */
    fun onRefreshComplete() = feedComponent.model.markIdle()
}
