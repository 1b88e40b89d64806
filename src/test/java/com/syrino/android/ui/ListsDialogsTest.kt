/*
 * Checks two UI behaviours against the seeded data. One is that an event card's RSVP avatars are
 * found by Compose content description. The other is that the profile editor, when back is pressed
 * with an edited bio, asks whether to save, then either saves or leaves the stored bio unchanged.
 */
package com.syrino.android.ui

import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.*
import com.syrino.android.*
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.models.User
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ListsDialogsTest {
    @Before fun api() { startApi() }

    private fun bio() = MBApplication.mainActivity.window.decorView.all().filterIsInstance<EditText>().first()

    /**
     * Collects the semantics nodes of every Compose root in the window, with merging on, and looks
     * for [name] among their content descriptions. Nodes without a description count as having
     * none.
     */
    private fun described(name: String) = MBApplication.mainActivity.window.decorView.all().filterIsInstance<ViewRootForTest>()
        .flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.any { name in it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } }

    @Test
    fun anEventCardsRsvpsShowAnAvatarStack() {
        startSignedIn()
        tap("RSVPs")
        // In the seed, instance 1 of event 1 has RSVPs from members 2 and 3.
        until { described("Ben Okafor") && described("Cleo Marsh") }
    }

    @Test
    fun theProfileEditorAsksOnBackThenSavesOrLeaves() {
        startSignedIn("ben@syrino.test")
        menu("My profile")
        tap("Edit profile")
        // Waits until the field holds the stored bio, so the edit below is not overwritten when
        // the field is filled.
        until { "${bio().text}" == User.current().miniBio }
        bio().setText("Weaves code.")
        back()
        tap("Save")
        until { User.current().miniBio == "Weaves code." && shows("Edit profile") }
        tap("Edit profile")
        until { "${bio().text}" == "Weaves code." }
        bio().setText("Spins yarn.")
        back()
        until { shows("Save changes?") }
        // Cancelling the prompt must leave the editor without saving, so the bio saved earlier
        // stays.
        ShadowDialog.getLatestDialog().cancel()
        until { shows("Edit profile") && User.current().miniBio == "Weaves code." }
    }
}
