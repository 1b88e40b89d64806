/*
 * Opens notifications from the drawer, checks the empty state and the two-level link into
 * notification settings, then backs out twice and reopens the drawer.
 */
package com.syrino.android.features.notifications

import com.syrino.android.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    @Before fun api() { startApi() }

    @Test
    fun notificationsOpenEmptyWithTheDrawerIconAndTheLinkToTheirSettings() {
        val home = startSignedIn()
        menu("Notifications")
        until { shows("No notifications yet") }
        tap("Notification settings")
        assertEquals("SettingsNotificationsFragment", screen())
        tap("See more")
        assertEquals("SettingsNotificationsListFragment", screen())
        // Two backs leave both settings screens, so the menu icon can be reached again.
        back()
        back()
        tap("Open menu")
        assertTrue(home.drawerLayout.slidOpen())
    }
}
