/*
 * Dispatches settings-screen callbacks by a kind number fixed at construction. One kind logs a
 * throwable, and one closes the loading dialog and shows a command error. Several log a click and
 * then open a dialog, web page or fragment, and one starts a billing flow. The fallback handles
 * back navigation, and the rest only check the argument's type. The caller must pair each kind
 * with the argument type its branch casts to, because a mismatch fails at runtime.
 */
package app.settings

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.payments.PaymentController
import com.syrino.android.features.profile.screens.SSOProfileDialog
import com.syrino.android.features.settings.components.SettingsLabelModel
import com.syrino.android.features.settings.fragments.SettingsDeleteAccountFragment
import com.syrino.android.features.settings.fragments.SettingsLeaveFragment
import com.syrino.android.features.web3.screens.WalletManagementFragment
import com.syrino.android.features.webui.WebUiNavigator
import com.syrino.android.ui.components.CheckBoxModel
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.NavigationButtonModel
import com.syrino.android.ui.components.subcomponent.title.ButtonGutterModel
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogUtil
import app.consumers.BillingCallback
import java.io.Serializable
import timber.log.Timber

class SettingsClickConsumer(
  val kind: Int
) : MNConsumer<Any?>, Serializable {
  override fun acceptThrows(o: Any?) {
    // Each kind is a separate handler; kinds 1 to 21 do nothing with their argument
    when(kind) {
      // Logs the throwable at error level through Timber, which keeps the stack trace in the log.
      0 -> {
        val error = o as Throwable
        Timber.e(error)
      }
      // Each cast here targets a non-null type, so a null or differently typed argument throws a
      // cast exception instead of being ignored.
      1 -> {
        o as SettingsLabelModel
      }
      2 -> {
        o as SettingsLabelModel
      }
      3 -> {
        o as CheckBoxModel
      }
      4 -> {
        o as CheckBoxModel
      }
      5 -> {
        o as NavigationButtonModel
      }
      6 -> {
        o as LegacyButtonModel
      }
      7 -> {
        o as LegacyButtonModel
      }
      8 -> {
        o as ButtonGutterModel
      }
      9 -> {
        o as LegacyButtonModel
      }
      10 -> {
        o as ButtonModel
      }
      11 -> {
        o as ButtonGutterModel
      }
      12 -> {
        o as LegacyButtonModel
      }
      13 -> {
        o as NavigationButtonModel
      }
      14 -> {
        o as SettingsLabelModel
      }
      15 -> {
        o as LegacyButtonModel
      }
      16 -> {
        o as LegacyButtonModel
      }
      17 -> {
        o as SettingsLabelModel
      }
      18 -> {
        o as LegacyButtonModel
      }
      19 -> {
        o as LegacyButtonModel
      }
      20 -> {
        o as NavigationButtonModel
      }
      21 -> {
        o as LegacyButtonModel
      }
      22 -> {
        val error = o as CommandError
        // The loading dialog is closed before the error dialog is shown, so the error is not left
        // behind an open loading dialog.
        LoadingDialog.close()
        DialogUtil.showError(error)
      }
      23 -> {
        o as NavigationButtonModel
        Timber.d("[SSO] Update Email Clicked")
        val dialog = SSOProfileDialog.create(false)
        FragmentNavigator.showDialog(dialog)
      }
      24 -> {
        val model = o as NavigationButtonModel
        Timber.d("Billing Information Clicked")
        // The button is marked busy before the billing flow launches. BillingCallback is given the
        // same model with its own kind 0, so it can act on that button when the flow reports back.
        model.markBusy()
        PaymentController.launchBillingInfo(BillingCallback(model, 0))
      }
      25 -> {
        o as NavigationButtonModel
        Timber.d("Manage Zoom Clicked")
        WebUiNavigator.inNetwork().manageZoom().show()
      }
      26 -> {
        o as NavigationButtonModel
        Timber.d("Web3 Wallets Clicked")
        WalletManagementFragment().show()
      }
      27 -> {
        o as NavigationButtonModel
        Timber.d("Account Deactivation Clicked")
        val leaveFragment = SettingsLeaveFragment.create()
        // create can return null here, and the safe call then skips showing the fragment without
        // throwing.
        leaveFragment?.show()
      }
      28 -> {
        o as NavigationButtonModel
        Timber.d("Permanently Delete Account Clicked")
        val deleteFragment = SettingsDeleteAccountFragment.create()
        // This create result is used directly, with no null check like the one in the leave
        // branch.
        deleteFragment.show()
      }
      else -> {
        // Any kind not listed above, such as 29 or -1, lands here and needs a non-null ButtonModel
        // before back navigation runs.
        o as ButtonModel
        FragmentNavigator.handleBackPressed()
      }
    }
  }
}
