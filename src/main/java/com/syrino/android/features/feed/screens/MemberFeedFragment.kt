/*
 * Shows one member's posts from that member's posts path, dispatching a follow-up action once they
 * load and offering a centered empty-state text.
 */
package com.syrino.android.features.feed.screens

import app.actions2.DispatchAction
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.component.HorizontalAlignment
import com.syrino.android.data.constants.TextStyle
import com.syrino.android.ui.components.TextComponent

class MemberFeedFragment(val memberId: Long = 0) : BaseFeedFragment() {
    val emptySpaceAlignment = HorizontalAlignment.CENTER

    /**
     * memberId defaults to 0 when the constructor gets no argument.
     */
    override val feedPath get() = "members/$memberId/posts"

    override fun onFeedLoaded() = DispatchAction(this, MNAction { }, 10)

    fun onCreateEmptyFeedComponent() = TextComponent.create(R.string.member_feed_empty, TextStyle.TEXT_STYLE_5_GREY_3_REGULAR)
}
