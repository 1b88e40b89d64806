/*
 * Walks the settings menus as the seeded member. It checks that each row opens the expected
 * fragment, named by class, or starts an outside activity. It also checks that account actions and
 * a subscription cancellation take effect. `opens` taps a row, waits for the named screen and goes
 * back, so every pair given in one call must be reachable from the same parent screen. Started
 * activities are popped once checked, so each later peek sees only the activity started after it.
 */
package com.syrino.android.features.settings

import android.widget.*
import com.syrino.android.*
import com.syrino.android.app.managers.AppSession
import com.syrino.android.contexts.MBApplication
import com.syrino.android.app.network.Command
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Before fun api() { startApi() }

    /**
     * Only views shown right now, so an EditText or CheckBox left on a screen further down the
     * back stack is never picked.
     */
    private fun views() = MBApplication.mainActivity.window.decorView.all().filter { it.isShown }

    private fun opens(vararg rows: Pair<String, String>) = rows.forEach { (row, shown) ->
        tap(row)
        until { screen() == shown }
        back()
    }

    @Test
    fun eachSettingsRowOpensItsScreenOrDoesItsJob() {
        val home = startSignedIn()
        menu("Settings")
        opens("Account" to "SettingsAccountFragment", "Edit profile" to "ProfileEditFragment", "Notifications" to "SettingsNotificationsFragment",
            "Chat" to "SettingsChatFragment", "Feedback and info" to "SettingsInfoFragment", "Billing information" to "SettingsBillingFragment",
            "Upcoming charges" to "SettingsPurchasesListFragment", "Past subscriptions" to "SettingsPurchasesListFragment",
            "Invite members" to "InviteFragment")
        tap("Feedback and info")
        opens("Network terms" to "WebUiFragment", "Terms of use" to "WebUiFragment", "Privacy policy" to "WebUiFragment", "About" to "WebUiFragment")
        tap("Report a problem")
        until { shadowOf(home).peekNextStartedActivity() != null }
        // Pops the report activity so that the peek after "Purchases" cannot see it.
        shadowOf(home).nextStartedActivity
        back()
        tap("Purchases")
        // This is the portal_url of Ada's seed customer record.
        until { shadowOf(home).peekNextStartedActivity()?.dataString == "https://billing.syrino.test/p/ada" }
        shadowOf(home).nextStartedActivity
        tap("Account")
        opens("Billing information" to "SettingsBillingFragment", "Manage Zoom" to "WebUiFragment", "Wallets" to "WalletManagementFragment",
            "Deactivate account" to "SettingsLeaveFragment")
        tap("Email")
        until { shows("Managed by your organization") }
        tap("OK")
        tap("Sync account")
        until { toast() == "Synced" }
        // single() fails unless exactly one EditText is shown.
        views().filterIsInstance<EditText>().single().setText("ada@makers.test")
        tap("Save")
        until { toast() == "Your email was updated" }
        tap("Delete account")
        tap("Not now")
        // "Not now" must leave the account screen in place. The second pair of taps opens the
        // prompt again and confirms with its same-named button.
        assertEquals("SettingsAccountFragment", screen())
        tap("Delete account")
        tap("Delete account")
        until { shadowOf(home).peekNextStartedActivity() != null }
        // After deletion the session token must be cleared.
        assertNull(AppSession.token)
    }

    @Test
    fun aPurchaseIsCancelled() {
        startSignedIn()
        menu("Settings")
        tap("Active subscriptions")
        tap("Makers Pro · active")
        until { screen() == "SettingsPlanFragment" }
        opens("See plans" to "InternalPlanAboutFragment")
        tap("Cancel subscription")
        // The first shown CheckBox must be ticked before the confirming tap.
        views().filterIsInstance<CheckBox>().first().performClick()
        tap("Cancel subscription")
        until { screen() == "SettingsPlanFragment" }
        // Reads the state back through the API rather than the UI. Purchase 31 is Ada's Makers
        // Pro, seeded as active.
        assertEquals("canceled", Command("GET", "purchased_bundles/31").execute().getJSONObject("subscription").getString("status"))
    }
}
