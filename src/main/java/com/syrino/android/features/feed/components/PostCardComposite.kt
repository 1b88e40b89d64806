/*
 * Renders a post card as its author and text, plus a progress bar while the post's predicted
 * completion time lies ahead. A ticker updates the bar once a second. Tapping the author opens a
 * profile, and each populate restarts the ticker.
 */
package com.syrino.android.features.feed.components

import android.widget.LinearLayout
import app.actions2.DispatchAction
import com.syrino.android.R
import com.syrino.android.app.ui.handlers.ClickHandler
import com.syrino.android.data.constants.TextStyle
import com.syrino.android.extensions.toMNString
import com.syrino.android.features.feed.shared.PostCard
import com.syrino.android.features.media.progress.ProgressBarComponent
import com.syrino.android.features.media.progress.ProgressBarModel
import com.syrino.android.features.profile.screens.ShowProfileAction
import com.syrino.android.ui.components.ContainerComponent
import com.syrino.android.ui.components.ContainerModel
import com.syrino.android.ui.components.TextComponent
import com.syrino.android.ui.components.TextModel
import java.util.Date

class PostCardComposite(val postCard: PostCard) : ContainerComponent(ContainerModel()) {
    private val author = TextModel().apply { setStyle(TextStyle.TEXT_STYLE_TITLE_MEDIUM) }
    private val text = TextModel()
    val progressBar = ProgressBarComponent(ProgressBarModel())

    init {
        setAsFullWidth()
        withPaddingRes(R.dimen.pixel_16dp)
        author.onClickHandler = ClickHandler { ShowProfileAction(postCard.post.author)() }
        addChild(TextComponent(author))
        addChild(TextComponent(text))
        // Decided once at construction, so a post already past its completion time never gets the
        // bar.
        if (postCard.post.predictedCompletionTime.after(Date())) addChild(progressBar)
    }

    private val ticker: Runnable = Runnable {
        if (postCard.post.predictedCompletionTime.after(Date())) {
            DispatchAction(progressBar.model, this, 4).run()
            // Reposts itself every 1000 ms until the completion time passes, then dispatches once
            // with the bar and stops.
            rootView.postDelayed(ticker, 1000)
        } else DispatchAction(this, progressBar, 3).run()
    }

    override fun onPopulate(view: LinearLayout) {
        super.onPopulate(view)
        author.text = postCard.post.author.fullName.toMNString()
        text.text = postCard.post.text.toMNString()
        // Removing first keeps repeated populates from stacking several tickers on the queue.
        view.removeCallbacks(ticker)
        view.post(ticker)
    }
}
