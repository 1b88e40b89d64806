/*
 * Dispatches settings-screen callbacks on an integer action code. Each branch casts obj to the
 * type that code expects and throws ClassCastException on any other type. Most codes answer a
 * button press by opening a settings, purchases, web or invite screen. Others handle a Boolean
 * sign-out result or a CommandError by logging, toasting, showing a dialog or dropping unsaved
 * user changes. Some branches create further handlers, such as SettingsClickHandler(13) for a
 * failed space navigation or BillingCallback with its own codes.
 */
package app.consumers

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.commands.NavigateToSpace
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.models.User
import com.syrino.android.features.content.posts.ContentController
import com.syrino.android.features.invite.screens.InviteFragment
import com.syrino.android.features.payments.PaymentController
import com.syrino.android.features.profile.screens.ErrorRetryAction
import com.syrino.android.features.profile.screens.ProfileEditFragment
import com.syrino.android.features.settings.components.SettingsLabelModel
import com.syrino.android.features.settings.fragments.SettingsAccountFragment
import com.syrino.android.features.settings.fragments.SettingsChatFragment
import com.syrino.android.features.settings.fragments.SettingsInfoFragment
import com.syrino.android.features.settings.fragments.SettingsNotificationsFragment
import com.syrino.android.features.settings.fragments.SettingsNotificationsListFragment
import com.syrino.android.features.settings.fragments.SettingsPurchasesListFragment
import com.syrino.android.features.webui.WebUiNavigator
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.NavigationButtonModel
import com.syrino.android.ui.utils.DialogUtil
import com.syrino.android.utils.sendNavigationCommand
import java.io.Serializable
import timber.log.Timber

class SettingsClickHandler(
    val action: Int
) : MNConsumer<Any>, Serializable {
    override fun acceptThrows(obj: Any) =
        when(action) {
            0 -> {
                val signedOut = obj as Boolean
                // Receives the Boolean that App.signOut reports when CancelBundleAction uses code
                // 0; only true shows the toast. The else Unit arm is needed because the if is used
                // as an expression inside the when.
                if(signedOut) {
                    ToastUtil.showDefault(R.string.subscription_canceled)
                } else Unit
            }
            1 -> {
                val cmdError = obj as CommandError
                Timber.e("Failed to save user Private Chat changes: ${cmdError.message}")
                // The toast is skipped when the error has no message, but clearChanges runs either
                // way.
                cmdError.message?.let {
                    ToastUtil.showError(it)
                }
                User.current().clearChanges()
            }
            2 -> {
                obj as NavigationButtonModel
                // Codes 2 to 4 open, in order, the current network's terms URL, the app's
                // terms-of-use link and the privacy-policy link, each in the network-themed web
                // view.
                WebUiNavigator.externalWithNetworkTheme(MNString.EMPTY, Network.current().externalTermsUrl).show()
            }
            3 -> {
                obj as NavigationButtonModel
                WebUiNavigator.externalWithNetworkTheme(MNString.EMPTY, AppConfig.getTermsOfUseLink()).show()
            }
            4 -> {
                obj as NavigationButtonModel
                WebUiNavigator.externalWithNetworkTheme(MNString.EMPTY, AppConfig.getPrivacyPolicyLink()).show()
            }
            5 -> {
                val ok = obj as Boolean
            }
            6 -> {
                val cmdError = obj as CommandError
                Timber.e("Could not fetch space notification settings: ${cmdError.message}")
                // The error dialog is given ErrorRetryAction(11) along with the error.
                DialogUtil.showError(cmdError, ErrorRetryAction(11))
            }
            7 -> {
                obj as NavigationButtonModel
                Timber.d("See More Clicked")

                FragmentNavigator.showFragment(SettingsNotificationsListFragment.create())
            }
            8 -> {
                val cmdError = obj as CommandError
                Timber.e("Failed to save user notification changes: ${cmdError.message}")
                // Unlike code 1, no toast is shown; the failure is only logged before the pending
                // changes are dropped.
                User.current().clearChanges()
            }
            9 -> {
                obj as LegacyButtonModel
                // Opens the report link through AppUtil.launchBrowser rather than the
                // WebUiNavigator used by codes 2 to 4.
                AppUtil.launchBrowser(AppConfig.getReportProblemLink())
            }
            10 -> {
                obj as SettingsLabelModel
                ContentController.selectNetworkInfo().go()
            }
            11 -> {
                val model = obj as NavigationButtonModel
                Timber.d("Launching Billing Information...")
                // The button is marked busy first, and BillingCallback with code 2 is given the
                // same model.
                model.markBusy()
                PaymentController.launchBillingInfo(BillingCallback(model, 2))
            }
            12 -> {
                val space = obj as OwnableSpace
                // Navigation clears the back stack; on failure, code 13 only logs the CommandError
                // at debug level.
                sendNavigationCommand(NavigateToSpace(
                    id = space.id,
                    clearBackStack = true,
                    onError = SettingsClickHandler(13)
                ))
            }
            13 -> {
                val cmdError = obj as CommandError
                Timber.d(cmdError)
            }
            14 -> {
                val cmdError = obj as CommandError
                DialogUtil.showError(cmdError)
                // After the dialog, handleBackPressed is called to leave the current screen.
                FragmentNavigator.handleBackPressed()
            }
            15 -> {
                obj as NavigationButtonModel
                // Codes 15 to 22 each open the purchases list through a different factory, with
                // one filter per code.
                FragmentNavigator.showFragment(SettingsPurchasesListFragment.forUpcomingCharges())
            }
            16 -> {
                obj as NavigationButtonModel
                FragmentNavigator.showFragment(SettingsPurchasesListFragment.forActiveSubscriptions())
            }
            17 -> {
                obj as NavigationButtonModel
                FragmentNavigator.showFragment(SettingsPurchasesListFragment.forOneTimePurchases())
            }
            18 -> {
                obj as NavigationButtonModel
                FragmentNavigator.showFragment(SettingsPurchasesListFragment.forFreePurchases())
            }
            19 -> {
                obj as NavigationButtonModel
                FragmentNavigator.showFragment(SettingsPurchasesListFragment.forOtherPurchases())
            }
            20 -> {
                obj as NavigationButtonModel
                FragmentNavigator.showFragment(SettingsPurchasesListFragment.forTokenGatedPurchases())
            }
            21 -> {
                obj as NavigationButtonModel
                FragmentNavigator.showFragment(SettingsPurchasesListFragment.forPendingBundles())
            }
            22 -> {
                obj as NavigationButtonModel
                FragmentNavigator.showFragment(SettingsPurchasesListFragment.forPastSubscriptions())
            }
            23 -> {
                val model = obj as NavigationButtonModel
                Timber.d("Purchases Clicked")
                // As with code 11, the button is marked busy and handed to BillingCallback, here
                // with code 5.
                model.markBusy()
                PaymentController.launchPurchases(BillingCallback(model, 5))
            }
            24 -> {
                obj as NavigationButtonModel
                Timber.d("Account Clicked")
                // Codes 24 to 28 log the click and then open the matching settings screen with
                // show().
                SettingsAccountFragment().show()
            }
            25 -> {
                obj as NavigationButtonModel
                Timber.d("Edit Profile Clicked")
                ProfileEditFragment.create().show()
            }
            26 -> {
                obj as NavigationButtonModel
                Timber.d("Notifications Clicked")
                SettingsNotificationsFragment.create().show()
            }
            27 -> {
                obj as NavigationButtonModel
                Timber.d("Chat Clicked")
                SettingsChatFragment().show()
            }
            28 -> {
                obj as NavigationButtonModel
                Timber.d("Feedback and Info Clicked")
                SettingsInfoFragment().show()
            }
            else -> {
                // Every code above 28 or below 0 lands here, so SettingsClickHandler(29) or
                // SettingsClickHandler(-1) both open the invite screen. This branch expects a
                // ButtonModel rather than a NavigationButtonModel.
                obj as ButtonModel
                Timber.d("Invite Clicked")
                InviteFragment().show()
            }
        }
}
