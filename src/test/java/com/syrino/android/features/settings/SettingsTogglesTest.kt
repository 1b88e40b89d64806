/*
 * Checks settings switches while the API answers and again after it is stopped. A failed save must
 * either spring back after its error dialog or end unchecked with a toast. `switch()` waits until
 * exactly one Switch is shown, so each screen it is used on must show exactly one.
 */
package com.syrino.android.features.settings

import android.widget.Switch
import com.syrino.android.*
import com.syrino.android.app.network.Command
import com.syrino.android.contexts.MBApplication
import com.syrino.android.stubs.ApiStandInServer
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsTogglesTest {
    private lateinit var api: ApiStandInServer

    @Before fun api() { api = startApi() }

    private fun switches() = MBApplication.mainActivity.window.decorView.all().filterIsInstance<Switch>().filter { it.isShown }

    /**
     * The list is rebuilt after the wait, so single() checks the switches shown now.
     */
    private fun switch() = idleUntil { switches().size == 1 }.let { switches().single() }

    @Test
    fun blockedMembersAreUnblockedAndTogglesSaveOrGoBackWhenTheSaveFails() {
        startSignedIn()
        menu("Settings")
        tap("Account")
        tap("Blocked members")
        // Dev Rao is member 4, the only member Ada blocks in the seed.
        tap("Unblock Dev Rao")
        until { !shows("Unblock Dev Rao") }
        back()
        back()
        tap("Notifications")
        switch().performClick()
        until { Command("GET", "me").execute().optBoolean("email_notifications") }
        tap("See more")
        until { shows("Workshop") }
        back()
        // From here every request fails. The same switch must be checked again after the error's
        // OK, and the chat switch must end unchecked.
        api.stop()
        switch().performClick()
        tap("OK")
        until { switch().isChecked }
        tap("See more")
        tap("Retry")
        tap("Cancel")
        back()
        back()
        back()
        tap("Chat")
        switch().performClick()
        until { toast() != null && !switch().isChecked }
    }
}
