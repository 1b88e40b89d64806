package com.syrino.android

import android.content.*
import android.view.*
import android.widget.TextView
import androidx.core.view.*
import androidx.core.widget.doAfterTextChanged
import app.header.actions.*
import com.syrino.android.app.callbacks.*
import com.syrino.android.app.managers.*
import com.syrino.android.app.models.spaces.api.*
import com.syrino.android.app.models.strings.*
import com.syrino.android.app.navigation.*
import com.syrino.android.app.network.*
import com.syrino.android.features.camera.screens.*
import com.syrino.android.features.chat.data.*
import com.syrino.android.features.chat.fragments.*
import com.syrino.android.features.content.shared.*
import com.syrino.android.features.feed.cards.post.*
import com.syrino.android.features.indicators.api.*
import com.syrino.android.features.onboarding.external.screens.authentication.social.*
import com.syrino.android.features.payments.screens.*
import com.syrino.android.models.view.*
import com.syrino.android.stubs.*
import com.syrino.android.ui.components.*
import com.syrino.android.ui.components.headers.*
import com.syrino.android.ui.components.subcomponent.title.*
import com.syrino.android.ui.dialogs.*
import com.syrino.android.ui.fragments.*
import kotlinx.coroutines.*
import org.json.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.*
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import promo.callbacks.*

@RunWith(RobolectricTestRunner::class)
class HeaderChatPromoTest {
    init { startApi() }
    private val activity = startMainActivity()

    private fun signIn() = signIn(activity)

    private fun View.at(vararg path: Int) = path.fold(this) { v, i -> (v as ViewGroup).getChildAt(i) }

    private fun View.text() = (this as TextView).text.toString()

    private fun dialog() = ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.message).text()

    @Test
    fun headerSlotsClicksAndScroll() {
        val clicks = ArrayList<Int>()
        val model = DynamicTitleHeaderModel().apply {
            title = "Makers"
            context = MNString.fromString("Network")
            topBadge = BadgeModel().apply { title = "Host" }
        }
        val (left, right, avatar, cover) = List(4) { i -> MNConsumer<DynamicTitleHeaderComponent> { clicks += i } }
        val header = DynamicTitleHeaderComponent(model, onBarLeftClick = left, onBarRightClick = right, onAvatarClick = avatar, onCoverPhotoClick = cover)
        val bar = header.rootView
        fun lay() = bar.run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0); layout(0, 0, 1080, measuredHeight) }
        lay()
        bar.getChildAt(0).minimumHeight = bar.measuredHeight - 200
        lay()
        header.populate()
        val b = header.binding
        listOf(b.barLeftButton, b.barRightButton, b.avatar, b.coverPhoto).forEach(View::performClick)
        assertEquals(listOf(0, 1, 2, 3), clicks)
        assertEquals(listOf("Makers", "Makers", "NETWORK", "Host"), listOf(b.title, b.expandedTitle, b.expandedContext, b.topBadge.at(1)).map { it.text() })
        assertEquals(listOf(0f, 0, View.GONE, 3f), listOf(b.title.alpha, b.expandedTitle.paddingTop, b.bottomBadge.visibility, b.avatar.elevation))
        model.context = MNString.EMPTY
        model.markDirty()
        assertEquals(10, b.expandedTitle.paddingTop)

        val scroll = HeaderScrollListener(header)
        val margin = -b.avatarAndTagLayout.height / 2
        fun state(offset: Int) = scroll.onOffsetChanged(bar, offset).let {
            listOf(b.title.alpha, b.topBadge.alpha, b.avatar.alpha, b.divider.layoutParams.height,
                (b.avatarAndTagLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin, b.barLayout.background != null)
        }
        assertEquals(listOf(-9f, 1f, 1f, 5, 0, false), state(0))
        assertEquals(listOf(-4f, .5f, .5f, 2, margin - 20, true), state(-100))
        assertEquals(listOf(1f, 0f, 0f, 0, margin - 40, false), state(-200))
    }

    @Test
    fun indicatorAndNavigation() {
        val title = TitleComponent(TitleModel())
        val dot = title.rootView.at(0, 0, 1)
        title.populate()
        fun update(icon: Int, vararg unread: Int): Int {
            title.model.primaryLeftAsIcon = IconGutterModel(icon, MNConsumer { })
            runBlocking { HeaderIndicatorUpdater(title)(unread.map { Indicators("chats", it) }) }
            return dot.visibility
        }
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE),
            listOf(update(R.drawable.close_24, 0, 2), update(R.drawable.menu_24, 0, 2), update(R.drawable.menu_24)))

        val root = MBFragment().also(FragmentNavigator::showFragment)
        val above = MBFragment().also(FragmentNavigator::showFragment)
        val popup = MBFragment().also(FullScreenContainerDialog::push)
        fun navigate(fragment: MBFragment, type: Int) = HeaderNavigationConsumer(DynamicTitleHeaderModel(fragment), type)
            .accept(DynamicTitleHeaderComponent(DynamicTitleHeaderModel()))
        navigate(above, 1)
        assertTrue(popup.isAdded)
        navigate(popup, 1)
        assertFalse(popup.isAdded)
        navigate(above, 0)
        assertSame(root, FragmentNavigator.currentFragment)
        navigate(root, 0)
        assertTrue(activity.drawerLayout.slidOpen())
    }

    @Test
    fun promoJoinAndError() {
        signIn()
        fun card(id: Int) = PromoCardComponent(PromoCardModel(FlexSpace(JSONObject("""{"id": $id, "name": "Workshop", "subtitle": "Build"}""")))).apply {
            renderAndPopulate()
            binding.leftButton.performClick()
        }
        val joined = card(10).binding
        assertEquals(listOf("Workshop", "Build", "Join", "Learn more"), listOf(joined.titleText, joined.subtitleText, joined.leftButton.at(0), joined.rightButton.at(0)).map { it.text() })
        idleUntil { Command("GET", "spaces/10").execute().has("member_ids") }
        val failed = card(99)
        idleUntil { ShadowDialog.getLatestDialog() != null }
        assertEquals(listOf("No space 99", View.GONE), listOf(dialog(), failed.binding.leftButton.at(1).visibility))
        failed.model.leftButtonText = "Requested"
        PromoCardActionConsumer(failed, 2).accept(Intent())
        assertEquals("Requested", failed.binding.leftButton.at(0).text())
    }

    @Test
    fun promoPurchaseAndInviteRequest() {
        signIn()
        fun card(json: String) = PromoCardComponent(PromoCardModel(FlexSpace(JSONObject(json)))).apply {
            renderAndPopulate()
            binding.rightButton.performClick()
        }
        val request = card("""{"id": 10}""").model
        idleUntil { request.flexSpace.hasPendingInviteRequest }
        assertFalse(request.isBusy)
        assertTrue(Command("GET", "spaces/10").execute().has("requester_ids"))
        BillingStandIn.markPaid(41)
        val bought = card("""{"id": 10, "bundle_id": 21}""").model
        assertTrue(bought.isBusy)
        idleUntil { !bought.isBusy }
        assertEquals(21, Command("GET", "me").execute().getJSONArray("pending_bundle_ids").getLong(0))
        assertFalse(bought.flexSpace.hasPendingInviteRequest)
        card("""{"id": 10, "bundle_id": 99}""")
        idleUntil { ShadowDialog.getLatestDialog() != null }
        assertEquals("No bundle 99", dialog())
    }
}
