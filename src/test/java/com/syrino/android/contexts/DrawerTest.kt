package com.syrino.android.contexts

import com.pusher.client.Pusher
import com.pusher.client.channel.PusherEvent
import com.syrino.android.*
import com.syrino.android.app.managers.*
import com.syrino.android.app.network.Command
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DrawerTest {
    @Before fun api() { startApi() }

    @Test
    fun theMenuIconOpensTheDrawerWhoseEntriesOpenTheirScreens() {
        val home = startSignedIn()
        tap("Open menu")
        assertTrue(home.drawerLayout.slidOpen())
        // Each pair maps a drawer entry to the fragment class name it must show; the entry text
        // doubles as the assertion message.
        for ((entry, shown) in listOf("My profile" to "ProfileFragment", "Chats" to "ConversationListFragment", "Search" to "SearchFragment",
                "Notifications" to "NotificationsFragment", "Settings" to "SettingsFragment")) {
            menu(entry)
            assertEquals(entry, shown, screen())
            back()
            assertEquals("BaseSpaceFeedFragment", screen())
        }
        menu("Search")
        tap("Back")
        assertEquals("BaseSpaceFeedFragment", screen())
        // The dot is the only plain View in the container whose layout params are square and under
        // 30 px wide; single fails if none or several match.
        val dot = home.findViewById<android.view.View>(com.syrino.android.R.id.fragment_container).all().single { it.javaClass == android.view.View::class.java && it.layoutParams.width == it.layoutParams.height && it.layoutParams.width < 30 }
        assertFalse(dot.isShown)
        Pusher.a(App.pusher, PusherEvent("new-coursework", """{"course_id": 7}"""))
        until { dot.isShown }
    }

    @Test
    fun spacesOpenByTheirKindAndAFlexSpaceJoins() {
        startSignedIn()
        menu("Workshop")
        until { screen() == "FlexSpaceFragment" }
        tap("Join")
        until { toast() == "Joined" && shows("Joined") }
        tap("Open menu")
        tap("Live Studio")
        until { screen() == "LiveSpaceFragment" && shows("Go live") }

        tap("Open menu")
        tap("Pro Lounge")
        until { "Join" in shownTexts() }
        Command("POST", "spaces/12/members").execute()
        Pusher.a(App.pusher, PusherEvent("user-joined", """{"space_id": 12}"""))
        until { shows("Joined") && "Join" !in shownTexts() }
    }

    @Test
    fun signOutReturnsToSignIn() {
        val home = startSignedIn()
        menu("Sign out")
        // Sign out starts a new activity rather than swapping fragments, so the test builds that
        // activity from the captured intent.
        until { shadowOf(home).peekNextStartedActivity() != null }
        assertNull(AppSession.token)
        Robolectric.buildActivity(MainActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        until { screen() == "ExternalSignInFragment" }
    }
}
