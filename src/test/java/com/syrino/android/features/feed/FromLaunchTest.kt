package com.syrino.android.features.feed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.ProgressBar
import com.syrino.android.features.media.services.VideoUploadService
import org.robolectric.Robolectric
import java.io.File
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.*
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.Command
import com.syrino.android.features.chat.fragments.LegacyBaseConversationDetailFragment
import com.syrino.android.features.feed.screens.PostDetailFragment
import com.syrino.android.features.feed.screens.PostFragment
import com.syrino.android.features.webui.WebUiFragment
import com.syrino.android.features.live.views.fragments.LiveBroadcastFragment
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class FromLaunchTest {
    @Before fun api() { startApi() }

    @Test
    fun aVideoPostShowsItsProgress() {
        val home = startSignedIn()
        until { shows("Demo video of the engine") }
        assertTrue(home.window.decorView.all().filterIsInstance<ProgressBar>().any { it.progress > 0 })
    }

    @Test
    fun anEventCardOpensItsRsvpsAndPassAndAPollTakesAVote() {
        val home = startSignedIn()
        tap("RSVPs")
        until { shownTexts().count { it == "Cleo Marsh" } == 2 }
        tap("Maker Night")
        // The pass opens outside the app, so the test checks the URL of the next started activity
        // instead of a screen.
        until { shadowOf(home).peekNextStartedActivity()?.dataString == "https://makers.syrino.com/events/1/pass" }
        tap("London (2)")
        // Voting for London raises its shown count from 2 to 3.
        until { shows("London (3)") }
        tap("More")
        // Picks menu items by index in the latest AlertDialog: item 1 leads to a message form, and
        // item 3 leads to a web screen.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        tap("Send")
        until { toast() == "Message sent" }
        tap("More")
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3)
        until { FragmentNavigator.currentFragment is WebUiFragment }
    }

    @Test
    fun aPostPagesAndLikesItsComments() {
        startSignedIn()
        tap("Our loom weaves its first pattern today!")
        val detail = FragmentNavigator.currentFragment as PostDetailFragment
        tap("Like · 0")
        until { shows("Like · 1") }
        (detail.requireView() as RecyclerView).scrollToPosition(11)
        tap("Load more comments")
        // Twelve comments and no further page mean the second page was appended.
        until { detail.comments.size == 12 && !detail.hasMoreComments }
    }

    @Test
    fun aQuizIsAnsweredAndScored() {
        startSignedIn()
        tap("Take the quiz")
        // Answers are tapped in order, and the toast expects two of these three to be right.
        for (answer in listOf("Lovelace", "Punched cards", "Steam")) tap(answer)
        tap("Submit")
        until { toast() == "You got 2 of 3 right" }
    }

    @Test
    fun aPostIsWrittenWithAVideo() {
        val home = startSignedIn()
        val service = Robolectric.buildService(VideoUploadService::class.java).create().get()
        // Binds the app to a VideoUploadService built by Robolectric, since Robolectric does not
        // start real services on bindService.
        shadowOf(home.application).setComponentNameAndServiceForBindService(null, service.onBind(Intent()))
        tap("New post")
        type("Share something with your network", "Hello makers")
        tap("Post")
        until { Command("GET", "spaces/1/posts").execute().toString().contains("Hello makers") }
        assertNull(toast())
        // First comes an empty clip, which must be refused with a toast, and then a 200,000-byte
        // clip that uploads.
        for (size in listOf(0, 200_000)) {
            tap("Attach video")
            val clip = File.createTempFile("clip", ".mp4").apply { writeBytes(ByteArray(size)) }
            // Answers the picker started by Attach video with the temp file's URI.
            shadowOf(home).run { receiveResult(nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(clip))) }
            // Runs the requested service start by hand, then clears it so the next round sees only
            // its own start.
            shadowOf(home.application).run { service.onStartCommand(nextStartedService, 0, 1); clearStartedServices() }
            if (size == 0) until { toast() == "This video is empty" }
        }
        until { home.window.decorView.all().filterIsInstance<ProgressBar>().any { it.progress == 100 } && (FragmentNavigator.currentFragment as PostFragment).composerModel.draftPost.hasUploadedVideoAsset }
        tap("Post")
        until { toast()?.startsWith("Your video is processing") == true }
    }

    @Test
    fun aChatOpensWithAStarter() {
        startSignedIn()
        menu("Chats")
        tap("Morning!")
        until { shows("What are you building this week?") && shows("Ben Okafor") }
        type("Write a message", "")
        tap("Suggest an opener")
        until { shows("What are you building this week?") && shows("Suggest an opener") }
        tap("Send")
        // The send is confirmed by the composer's text going empty while the opener text stays on
        // screen.
        until { (FragmentNavigator.currentFragment as LegacyBaseConversationDetailFragment).composer.text.isEmpty() && shows("What are you building this week?") }
    }

    @Test
    fun aLiveSpaceGoesLive() {
        startSignedIn()
        menu("Live Studio")
        tap("Participants")
        type("Search", "ok")
        until { shows("Ben Okafor") && !shows("Cleo Marsh") }
        back()
        tap("Join live")
        tap("Join")
        tap("OK")
        tap("Go live")
        tap("Go live now")
        until { FragmentNavigator.currentFragment is LiveBroadcastFragment }
        val live = FragmentNavigator.currentFragment as LiveBroadcastFragment
        // Waits for a meeting whose second value is true, an enabled leave button and a hidden
        // loading indicator.
        until { shows("Live Studio") && live.meeting?.second == true && live.leaveButton.isEnabled && !live.loading.model.isVisible }
        tap("Leave")
        tap("Join live")
        tap("Join")
        // Rejoining builds a new LiveBroadcastFragment, so it must differ from the first one and
        // have its meeting set.
        until { FragmentNavigator.currentFragment.let { it is LiveBroadcastFragment && it !== live && it.meeting != null } }
        val joined = FragmentNavigator.currentFragment
        tap("Invite speakers")
        type("Search", "ben")
        tap("Ben Okafor")
        tap("Send")
        until { toast() == "1 invite sent" && FragmentNavigator.currentFragment === joined }
    }

    @Test
    fun aSearchFindsAMember() {
        startSignedIn()
        menu("Search")
        type("Search", "ben")
        until { shows("Ben Okafor") && !shows("Cleo Marsh") }
    }
}
