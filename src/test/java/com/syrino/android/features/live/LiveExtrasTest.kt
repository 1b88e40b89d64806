/*
 * Opens a live space's participants, then in the go-live flow taps the broadcast link. That link
 * must start an outside activity while the live space stays on screen.
 */
package com.syrino.android.features.live

import com.syrino.android.*
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.live.views.fragments.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LiveExtrasTest {
    @Before fun api() { startApi() }

    @Test
    fun thePresenceBarListsParticipantsAndABroadcastLinkLeavesForTheWeb() {
        val home = startSignedIn()
        menu("Live Studio")
        tap("Participants")
        until { FragmentNavigator.currentFragment is LiveSpaceParticipantsFragment }
        back()
        tap("Go live")
        until { shows("1 of 3 engagement boosts used this month") }
        tap("Go live now")
        tap("https://studio.syrino.com")
        until { FragmentNavigator.currentFragment is LiveSpaceFragment && shadowOf(home).peekNextStartedActivity()?.dataString == "https://studio.syrino.com" }
    }
}
