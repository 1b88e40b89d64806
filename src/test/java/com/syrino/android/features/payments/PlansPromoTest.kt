package com.syrino.android.features.payments

import com.syrino.android.*
import com.syrino.android.app.network.Command
import com.syrino.android.stubs.BillingStandIn
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlansPromoTest {
    @Before fun api() { startApi() }

    @Test
    fun thePromoCardJoinsAsksToJoinOrBuys() {
        startSignedIn()
        tap("Learn more")
        until { shows("Request pending") }
        tap("Request pending")
        // Payment is marked before the tap so that the purchase flow finds it already paid.
        BillingStandIn.markPaid(41)
        tap("Learn more")
        until { Command("GET", "me").execute().getJSONArray("pending_bundle_ids").length() == 1 }
        assertEquals(1, Command("GET", "spaces/10").execute().getJSONArray("requester_ids").length())
        tap("Join")
        until { screen() == "FlexSpaceFragment" }
    }

    @Test
    fun aPlanIsPickedAndBoughtFromTheCard() {
        val home = startSignedIn()
        BillingStandIn.markPaid(42)
        tap("For Makers Pro")
        until { screen() == "InternalPlanAboutFragment" }
        tap("Visit website")
        assertEquals("https://pro.syrino.com", shadowOf(home).nextStartedActivity.dataString)
        tap("Buy Monthly")
        tap("Yearly")
        tap("Buy")
        until { shows("In progress") }
        tap("Online now")
        until { screen() == "GeneralMembersListFragment" }
    }
}
