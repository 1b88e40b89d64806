/*
 * Taps the home feed's cards. A privacy tip opens as a popup and hides its card. A location prompt
 * expands into a member list that pages by one. Tags open search screens that back restores.
 */
package com.syrino.android.features.feed

import android.widget.TextView
import com.syrino.android.*
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.search.screens.SearchFragment
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeedCardsTest {
    @Before fun api() { startApi() }

    @Test
    fun theHomeFeedsStoryPromptAndTagCardsTakeTaps() {
        val home = startSignedIn()
        tap("Who can see this?")
        // The tip is read from the latest PopupWindow, because the tap helpers only look at the
        // activity and dialog windows.
        val tip = shadowOf(home.application).latestPopupWindow.contentView.all().filterIsInstance<TextView>()
        assertEquals("Posted in Workshop, a public space: members of Circles can see it.", tip[0].text.toString())
        assertFalse(shows("Who can see this?"))
        tap("Meet members near you in London")
        until { shows("Members in London") && !shows("Meet members") }
        // Counts the matching names before paging, so the wait below checks for exactly one more.
        val cleos = shownTexts().count { it == "Cleo Marsh" }
        tap("More people in London")
        until { shownTexts().count { it == "Cleo Marsh" } == cleos + 1 && !shows("More people in London") }
        tap("#weaving")
        until { FragmentNavigator.currentFragment is SearchFragment && shows("#weaving") }
        back()
        menu("Search")
        val search = FragmentNavigator.currentFragment
        tap("#looms")
        // A tag tapped inside search opens a new SearchFragment rather than reusing one, and back
        // must return to the first.
        until { FragmentNavigator.currentFragment.let { it is SearchFragment && it !== search } }
        back()
        until { FragmentNavigator.currentFragment === search && shows("#looms") }
    }
}
