/*
 * Drives the profile screens in a Robolectric activity as a signed-in member, tapping views by
 * their text and polling until the expected screen or user model state appears. Each test gets its
 * own global snapshot write observer, which is disposed in `end`. Each `see` check first runs due
 * main-looper tasks and waits for Compose to go idle, so View and Compose screens can be checked
 * the same way. The first test visits other members' profiles, follows and unfollows them, opens
 * an avatar and lists events. The second edits the signed-in member's own legacy profile: segment,
 * about-me prompt, cover photo, location, links and the camera.
 */
package com.syrino.android.features.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.syrino.android.*
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.models.User
import com.syrino.android.features.camera.screens.CameraFragment
import com.syrino.android.ui.dialogs.ViewImageDialog
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ProfileTapsTest {
    @get:Rule val compose = createEmptyComposeRule()
    /**
     * Every global snapshot write sends apply notifications at once, so Compose state changed
     * outside a composition reaches its observers without waiting for a frame. JUnit builds a new
     * instance for each test, so this registers once per test, and `end` disposes it so observers
     * do not pile up across tests.
     */
    private val writes = Snapshot.registerGlobalWriteObserver { Snapshot.sendApplyNotifications() }
    @Before fun api() { startApi() }
    @After fun end() = writes.dispose()

    /**
     * Each poll advances the main looper by 20 ms and runs the tasks then due, waits for Compose
     * to go idle, and only then evaluates the condition.
     */
    private fun see(done: () -> Boolean) = until { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); compose.waitForIdle(); done() }

    @Test
    fun profilesOpenFollowShowTheAvatarAndEventsAndCloseBack() {
        startSignedIn()
        menu("My profile")
        see { shows("Ada Lovelace") && shows("Invite members") }
        tap("Cleo Marsh")
        see { shows("CM") && shows("London") }
        tap("Follow")
        see { User.current().hasFollowedMember(3) && shows("Following") }
        tap("Close")
        see { shows("Invite members") }
        back()
        tap("Ben Okafor")
        // Ada, member 1 in the seed, already follows member 2, so Ben's profile opens with
        // "Following" shown.
        see { shows("Lagos") && shows("Following") }
        tap("Following")
        see { !User.current().hasFollowedMember(2) && !shows("Following") }
        // On his own profile, the second tap on Ben's name must add a ViewImageDialog fragment to
        // the main activity.
        tap("Ben Okafor")
        see { MBApplication.mainActivity.supportFragmentManager.fragments.any { it is ViewImageDialog } }
        back()
        tap("See events")
        see { shows("Sketch Club") }
    }

    /** Whether the screen on top shows a cover photo of [width] x [height]. */
    private fun shownCover(width: Int, height: Int) = FragmentNavigator.currentFragment?.view?.all().orEmpty()
        .any { ((it as? android.widget.ImageView)?.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap?.run { this.width == width && this.height == height } == true }

    @Test
    fun ownLegacyProfileSavesASegmentCoverLocationLinksAndOpensTheCamera() {
        // Signs in as Ben, member 2. His seed segment is "Designers", and "Poets" is a segment
        // only of network 2.
        startSignedIn("ben@syrino.test")
        menu("My profile")
        tap("Designers")
        type("Search", "Poe")
        tap("Poets")
        until { User.current().segmentTitle == "Poets" && shows("Edit profile") }
        tap("Edit profile")
        tap("About me")
        until { shows("What do you make?") }
        // The about-me questions dialog only has to appear here. It is dismissed so that the next
        // taps reach the editor.
        ShadowDialog.getLatestDialog().dismiss()
        val picked = android.net.Uri.parse("content://media/picked.png")
        // Stands in for the system picker. It registers a 30 x 20 PNG under a content Uri, then
        // hands that Uri back as the result of the activity the app just started. Finally it
        // checks that the user model now holds an unsaved background.
        fun pickFromLibrary() {
            tap("Choose a cover photo")
            tap("Photo library")
            // The stream is registered before the result is delivered, so it can be read when the
            // app handles the result.
            shadowOf(MBApplication.mainActivity.contentResolver).registerInputStream(picked, Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).run { java.io.ByteArrayOutputStream().also { compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray().inputStream() })
            shadowOf(MBApplication.mainActivity).run { receiveResult(nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picked)) }
            assertNotNull(User.current().newBackground)
        }
        pickFromLibrary()
        tap("Choose a cover photo")
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.photo_imageview).performClick()
        tap("Save") // the preset, picked last, replaces the library photo
        // Covers are told apart by bitmap size. 30 x 20 is the PNG built in pickFromLibrary, so
        // 160 x 96 here means the other cover won.
        until { shownCover(160, 96) }
        tap("Edit profile")
        // The edit screen must show the saved cover too before the library photo is picked again.
        until { screen() == "LegacyProfileEditFragment" && shownCover(160, 96) }
        pickFromLibrary()
        tap("Location")
        type("Search", "Lon")
        tap("London")
        tap("Save")
        // All of these must hold together: the toast, the new location, no pending changes left in
        // the user model, and the library photo shown as the cover.
        until { toast() == "Saved" && User.current().location == "London" && User.current().changes.length() == 0 && shownCover(30, 20) }
        tap("Edit links")
        type("Links", "not a link")
        tap("Save")
        assertEquals("Fix the links", toast())
        type("Links", "https://ben.studio")
        tap("Save")
        until { screen() == "LegacyProfileFragment" && shows("https://ben.studio") && !shows("ben.design") }
        tap("Edit profile")
        tap("Take a photo")
        tap("OK")
        until { FragmentNavigator.currentFragment is CameraFragment }
    }
}
