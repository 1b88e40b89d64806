package com.syrino.android.features.profile

import android.content.*
import android.os.*
import android.view.*
import android.widget.*
import androidx.compose.runtime.snapshots.*
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.*
import com.syrino.android.*
import com.syrino.android.app.managers.*
import com.syrino.android.app.network.*
import com.syrino.android.data.json.*
import com.syrino.android.data.json.space.*
import com.syrino.android.data.models.*
import com.syrino.android.features.profile.screens.*
import com.syrino.android.stubs.*
import org.json.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.*
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {
    @get:Rule val compose = createEmptyComposeRule()
    init { startApi() }
    private val activity = startMainActivity().also { signIn(it) }

    private fun page(n: Int) = ListData(JSONObject().put("items", JSONArray(List(n) { JSONObject().put("id", it).put("title", "S$it") })), ::SegmentData)

    @Test
    fun coverGridSetsTheCoverAndButtonsCancelOrOpenTheLibrary() {
        fun open(tap: Int): LegacyCoverPhotoDialog {
            idle()
            val d = LegacyCoverPhotoDialog(activity).apply { show(); idle() }
            val content = d.findViewById<FrameLayout>(android.R.id.content).getChildAt(0) as LinearLayout
            (if (tap == 0) (content.getChildAt(0) as GridView).also { assertEquals(4, it.childCount) }.getChildAt(1) else content.getChildAt(tap)).performClick()
            return d
        }
        assertFalse(open(0).isShowing)
        assertEquals("forest", User.current().changes.getString("cover_photo"))
        assertFalse(open(2).isShowing)
        open(1)
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).nextStartedActivityForResult.intent.action)
    }

    @Test
    fun segmentPagesKeepToTheCurrentQueryAndUpdatesSaveCannedOrCustom() {
        val f = SearchSegmentFragment().also { it.show() }
        f.mEditText.setText("des")
        SegmentListConsumer(f, "des", 0).accept(page(100))
        assertEquals(true to 101, f.hasMorePages to f.segmentAdapter.count)
        SegmentListConsumer(f, "old", 0).accept(page(1))
        f.isFetching = true
        SegmentListConsumer(f, "old", 1).accept(CommandError("x", 500))
        assertTrue(f.isFetching)
        SegmentListConsumer(f, "des", 1).accept(CommandError("x", 500))
        assertFalse(f.isFetching)
        SegmentListConsumer(f, "des", 0).accept(page(37))
        assertEquals(false to 137, f.hasMorePages to f.segmentAdapter.count)

        f.mEditText.setText("Developers")
        f.segments.add(SegmentData(JSONObject().put("id", 2).put("title", "Developers")))
        SegmentUpdateConsumer(f, 1).accept(f.saveButton)
        assertEquals(2L, User.current().changes.getLong("segment_id"))
        idleUntil { !f.isUpdatingSegment }
        val g = SearchSegmentFragment().also { it.show() }
        g.mEditText.setText(" Loom makers ")
        SegmentUpdateConsumer(g, 1).accept(g.saveButton)
        assertEquals("Loom makers" to false, User.current().changes.run { getString("custom_segment") to has("segment_id") })
        val loading = ShadowDialog.getLatestDialog()
        SegmentUpdateConsumer(g, 2).accept(CommandError("Segment taken", 422))
        assertFalse(loading.isShowing || g.isUpdatingSegment)
        assertEquals("Segment taken", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
    }

    @Test
    fun memberEventsPageAfterTheLastIndexOrShowTheEmptyText() {
        val f = MemberEventsListFragment.createForMember(Person(JSONObject().put("id", 1))).also { it.show() }
        idleUntil { f.adapter.items.size == 3 }
        f.adapter.fetchMoreItems()
        Thread.sleep(500)
        idle()
        assertEquals(listOf("Maker Night", "Loom Workshop", "Demo Day") to View.GONE, f.adapter.items.map { it.title } to f.mEmptyListText.visibility)
        val none = MemberEventsListFragment.createForMember(Person(JSONObject().put("id", 4))).also { it.show() }
        until { none.mEmptyListText.visibility == View.VISIBLE }
    }

    @Test
    fun profileShowsThePersonLoadedForTheId() {
        // An earlier test may stall Compose's snapshot manager: apply the screen's state writes here.
        val writes = Snapshot.registerGlobalWriteObserver { Snapshot.sendApplyNotifications() }
        ProfileFragment.createForUser(2).show()
        idleUntil {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
            compose.onAllNodes(hasText("Ben Okafor")).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText("Lagos").assertExists()
        compose.onNodeWithText("Following").assertExists()
        writes.dispose()
    }
}
