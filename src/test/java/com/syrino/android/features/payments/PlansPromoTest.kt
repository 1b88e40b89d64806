package com.syrino.android.features.payments

import android.view.View
import android.widget.TextView
import com.syrino.android.*
import com.syrino.android.app.network.Command
import com.syrino.android.contexts.MBApplication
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
        until { Command("GET", "spaces/10").execute().has("requester_ids") }
        BillingStandIn.markPaid(41)
        MBApplication.mainActivity.window.decorView.all().filter { it.isShown && (it as? TextView)?.text == "Learn more" }[1].run { (parent as View).performClick() }
        until { Command("GET", "me").execute().getJSONArray("pending_bundle_ids").length() == 1 }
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
