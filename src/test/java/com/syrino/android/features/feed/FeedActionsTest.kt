package com.syrino.android.features.feed

import org.junit.Assert.*
import android.graphics.drawable.*
import android.os.*
import android.view.*
import android.widget.*
import androidx.recyclerview.widget.*
import app.actions2.*
import com.syrino.android.app.callbacks.*
import com.syrino.android.app.managers.*
import com.syrino.android.app.navigation.*
import com.syrino.android.contexts.*
import com.syrino.android.data.json.*
import com.syrino.android.features.content.shared.data.*
import com.syrino.android.features.detail.comments.components.*
import com.syrino.android.features.feed.components.*
import com.syrino.android.features.feed.screens.*
import com.syrino.android.features.feed.shared.*
import com.syrino.android.*
import org.json.*
import java.time.*
import org.junit.*
import org.junit.runner.*
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class FeedActionsTest {
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun signedIn(): MainActivity {
        startApi()
        val first = startMainActivity()
        signIn(first)
        App.launchAppCore(false)
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(first).nextStartedActivity).setup().get()
    }

    @Test
    fun videoProgressIsTruncatedThenTheBarIsRemoved() {
        startMainActivity()
        val now = System.currentTimeMillis() / 1000 - 4290
        val post = Post(JSONObject("{id: 9, author: {id: 1}, created_at: $now, predicted_completion_at: ${now + 10000}}"))
        val card = PostCardComposite(PostCard(post)).apply { renderAndPopulate() }
        DispatchAction(card.progressBar.model, card, 4).run()
        assertEquals(42, card.progressBar.rootView.progress)
        DispatchAction(card, card.progressBar, 3).run()
        assertNull(card.progressBar.rootView.parent)
    }

    @Test
    fun homeShowsTheNetworkFeedThemedAndRefreshed() {
        signedIn()
        val home = FragmentNavigator.currentFragment as BaseSpaceFeedFragment
        idleUntil { !home.feedComponent.model.isBusy }
        val shown = texts(home.requireView())
        assertTrue(shown.containsAll(listOf("Syrino Makers", "Latest posts", "Ben Okafor", "Our loom weaves its first pattern today!", "Demo video of the engine")))
        assertTrue("Poetry night on Friday" !in shown)

        val log = ArrayList<String>()
        DispatchAction(home, MNAction { log += "run" }, 9).run()
        val title = (home.titleComponent.rootView.getChildAt(0) as ViewGroup).getChildAt(1) as TextView
        assertEquals(home.primarySpaceContext.theme.buttonColor.argb, title.currentTextColor)
        val header = home.groupHeaderComponent.rootView.background as GradientDrawable
        assertEquals(home.primarySpaceContext.theme.headerColor.argb, header.color!!.defaultColor)

        home.feedComponent.model.markBusy()
        DispatchAction(home, MNAction { log += "busy ${home.feedComponent.model.isBusy}" }, 8).run()
        assertEquals(listOf("run", "busy false"), log)

        val member = MemberFeedFragment(4).apply { show() }
        idleUntil { !member.feedComponent.model.isBusy }
        DispatchAction(member, MNAction { log += "empty" }, 10).run()
        val empty = member.feedComponent.rootView.getChildAt(0) as TextView
        assertEquals(listOf("No posts yet", Gravity.CENTER_HORIZONTAL), listOf(empty.text.toString(), empty.gravity and Gravity.HORIZONTAL_GRAVITY_MASK))
        assertEquals("empty", log.last())
    }

    @Test
    fun postDetailRefreshesScrollsPagesAndLikes() {
        signedIn()
        val detail = PostDetailFragment(1).apply { show() }
        idleUntil { detail.comments.size == 10 }
        val before = detail.post
        var ran = false
        DispatchAction(detail, MNAction { ran = true }, 11).run()
        assertTrue(ran)
        idleUntil { detail.post !== before && !detail.pagerModel.isBusy }
        val list = detail.requireView() as RecyclerView
        DispatchAction(detail, detail.comments[9], 12).run()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        assertEquals(10, (list.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition())

        val adapter = list.adapter as PostDetailAdapter
        list.scrollToPosition(11)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val pager = (list.findViewHolderForAdapterPosition(11) as PostDetailAdapter.Holder).component
        detail.pagerModel.markBusy()
        assertEquals(listOf("Loading…"), texts(pager.rootView))
        DispatchAction(pager, adapter, 13).run()
        assertEquals(listOf("Load more comments"), texts(pager.rootView))

        val comment = CommentComponent(CommentModel().apply { this.comment = detail.comments[0] }).apply { renderAndPopulate() }
        DispatchAction(adapter, comment, 14).run()
        comment.rootView.getChildAt(2).performClick()
        idleUntil { "Like · 1" in texts(comment.rootView) }
        assertEquals(listOf("Cleo Marsh", "Comment 1", "Like · 1"), texts(comment.rootView))
    }

    @Test
    fun videoToastOnlyWhenTheDraftHasAVideo() {
        startMainActivity()
        val screen = PostFragment().apply { show() }
        val composer = screen.composerModel
        DispatchAction(composer, screen, 15).run()
        assertNull(toast())
        composer.draftPost.text = "Watch this"
        composer.draftPost.videoAsset = AssetData(JSONObject("{id: 3}"))
        DispatchAction(composer, screen, 15).run()
        assertEquals(screen.getString(com.syrino.android.R.string.video_processing_toast_message), toast())
        assertTrue("Watch this" in texts(screen.requireView()))
    }
}
