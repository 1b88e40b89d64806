package app.consumers

import androidx.core.view.*
import app.handlers.*
import app.payments.about.*
import app.settings.*
import com.syrino.android.*
import com.syrino.android.app.callbacks.*
import com.syrino.android.app.component.button.*
import com.syrino.android.app.managers.*
import com.syrino.android.app.models.spaces.api.*
import com.syrino.android.app.navigation.*
import com.syrino.android.app.network.*
import com.syrino.android.data.json.finance.*
import com.syrino.android.features.camera.screens.*
import com.syrino.android.features.invite.screens.*
import com.syrino.android.features.onboarding.internal.component.*
import com.syrino.android.features.payments.screens.*
import com.syrino.android.features.profile.components.*
import com.syrino.android.features.profile.screens.*
import com.syrino.android.features.settings.components.*
import com.syrino.android.features.settings.fragments.*
import com.syrino.android.features.settings.fragments.billing.*
import com.syrino.android.features.web3.screens.*
import com.syrino.android.features.webui.*
import com.syrino.android.models.view.*
import com.syrino.android.stubs.*
import com.syrino.android.ui.components.*
import com.syrino.android.ui.views.*
import org.json.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.*
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import kotlin.reflect.*

@RunWith(RobolectricTestRunner::class)
class SettingsPaymentsTest {
    init { startApi() }
    private val activity = startMainActivity()

    private fun signIn(email: String = ApiStandInServer.EMAIL) = signIn(activity, email)

    private fun shown() = activity.supportFragmentManager.fragments.last()
    private fun dialog() = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()
    private fun purchase(id: Int, status: String, external: Boolean = false) =
        PurchasedBundleData(JSONObject("""{"id":$id,"external":$external,"subscription":{"status":"$status"}}"""))

    @Test
    fun eachSettingsNavigationOpensItsScreen() {
        signIn()
        fun check(payload: Any, screen: KClass<*>, handler: MNConsumer<*>) {
            (handler as MNConsumer<Any>).accept(payload)
            assertEquals(screen, shown()::class)
        }
        val nav = NavigationButtonModel()
        (15..22).forEach { check(nav, SettingsPurchasesListFragment::class, SettingsClickHandler(it)) }
        mapOf(7 to SettingsNotificationsListFragment::class, 24 to SettingsAccountFragment::class, 25 to ProfileEditFragment::class,
            26 to SettingsNotificationsFragment::class, 27 to SettingsChatFragment::class, 28 to SettingsInfoFragment::class,
            4 to WebUiFragment::class).forEach { (action, screen) -> check(nav, screen, SettingsClickHandler(action)) }
        mapOf(23 to SSOProfileDialog::class, 25 to WebUiFragment::class, 26 to WalletManagementFragment::class,
            27 to SettingsLeaveFragment::class, 28 to SettingsDeleteAccountFragment::class)
            .forEach { (kind, screen) -> check(nav, screen, SettingsClickConsumer(kind)) }
        check(ButtonModel(), InviteFragment::class, SettingsClickHandler(29))
        check(BadgeModel(), InviteFragment::class, ProfileErrorConsumer(23))
        check(SettingsLabelModel(), WebUiFragment::class, SettingsClickHandler(10))
        check(true, CameraFragment::class, ProfileErrorConsumer(19))
    }

    @Test
    fun billingInfoAndPurchasesKeepTheButtonBusyUntilTheyOpen() {
        signIn()
        val model = NavigationButtonModel()
        for (action in listOf(11, 23)) {
            SettingsClickHandler(action).accept(model)
            assertTrue(model.isBusy)
            until { !model.isBusy }
        }
        assertEquals("https://billing.syrino.test/p/ada", shadowOf(activity).nextStartedActivity.dataString)
        assertTrue(shown() is SettingsBillingFragment)
    }

    @Test
    fun cancellingAPlanReleasesTheButtonWhateverFollows() {
        signIn()
        SettingsPurchasesListFragment.forActiveSubscriptions().show()
        fun cancel(bundle: PurchasedBundleData) = SettingsCancelFragment.create(bundle).run {
            SettingsPlanFragment.create(bundle).show()
            show()
            CancelBundleConsumer(this, bundle, 0).accept(cancelSubscriptionButtonModel)
            assertTrue(cancelSubscriptionButtonModel.isBusy)
            cancelSubscriptionButtonModel
        }
        cancel(purchase(34, "trialing"))
        until { FragmentNavigator.currentFragment is SettingsPurchasesListFragment }
        assertEquals("Your subscription was canceled", toast())
        val active = cancel(purchase(31, "active"))
        until { !active.isBusy }
        assertTrue(FragmentNavigator.currentFragment is SettingsPlanFragment)
        val again = cancel(purchase(31, "active"))
        until { !again.isBusy }
        assertEquals("This subscription is already canceled", dialog())
        val toasts = ShadowToast.shownToastCount()
        cancel(purchase(32, "trialing", external = true))
        until { ShadowToast.shownToastCount() > toasts }
        assertNull(AppSession.user)
    }

    @Test
    fun cancelNeedsTheAppleBoxOnlyWithAnAppleSubscription() {
        for ((email, apple) in listOf(ApiStandInServer.EMAIL to false, "ben@syrino.test" to true)) {
            signIn(email)
            with(SettingsCancelFragment.create(purchase(33, "active")).also { it.show() }) {
                confirmCheckBoxModel.isChecked = true
                CancelCheckboxListener(this, 0).accept(confirmCheckBoxModel)
                assertEquals(!apple, cancelSubscriptionButtonModel.isEnabled)
                appleSubscriptionCheckBoxModel.isChecked = true
                CancelCheckboxListener(this, 1).accept(appleSubscriptionCheckBoxModel)
                assertTrue(cancelSubscriptionButtonModel.isEnabled)
                confirmCheckBoxModel.isChecked = false
                CancelCheckboxListener(this, 1).accept(appleSubscriptionCheckBoxModel)
                assertFalse(cancelSubscriptionButtonModel.isEnabled)
            }
        }
    }

    @Test
    fun buyingAPlanWarnsWhenTokenGatedAndShowsThePendingPurchase() {
        signIn()
        val screen = InternalPlanAboutFragment.create(BundleData(JSONObject("""{"id":21,"default_plan":{"id":41},
            "plans":[{"id":41},{"id":42}]}"""))).also { it.show() }
        val buy = screen.buyButtonComponent.model
        PlanClickConsumer(PlanData(JSONObject("""{"id":43,"token_gated":true}""")), screen).accept(buy)
        assertEquals("This plan is not available on this platform", toast())
        assertFalse(buy.isBusy)
        PlanClickConsumer(screen.rightPlan!!, screen).accept(buy)
        until { !buy.isBusy }
        assertSame(screen.buyButtonComponent, screen.heroComponent)
        BillingStandIn.markPaid(41)
        PlanClickConsumer(screen.leftPlan!!, screen).accept(buy)
        until { screen.heroComponent is MembershipStatusAtAGlanceComponent }
        assertFalse(screen.heroComponent.model.isBusy)
        assertNull(screen.buyButtonComponent.rootView.parent)
    }

    @Test
    fun bundleLoadAndWalletErrorsReachTheUser() {
        signIn()
        val list = SettingsPurchasesListFragment.forActiveSubscriptions().also { it.show() }
        val rows = { list.requireView().allViews.filterIsInstance<ButtonView>().toList() }
        until { rows().size == 3 }
        rows()[0].performClick()
        until { FragmentNavigator.currentFragment is SettingsPlanFragment }
        var released = 0
        val release = MNAction { released++ }
        BillingResultConsumer(1, release).accept(CommandError("Gone", 404))
        assertEquals("Gone", dialog())
        BillingResultConsumer(17, release).accept(CommandError("Linked", 422))
        assertEquals("Linked", dialog())
        BillingResultConsumer(17, release).accept(CommandError("Down", 500))
        assertEquals("Your wallet could not be connected", toast())
        assertEquals(3, released)
    }
}
