/*
 * Packs many unrelated onboarding and network-switching callbacks into one serializable consumer,
 * where the integer type picks the branch run in acceptThrows. Each branch casts data to the
 * payload its caller is expected to pass, so a type paired with the wrong payload throws
 * ClassCastException. Branches drive the shared ExternalOnboarding navigator, open or close the
 * shared LoadingDialog, report errors through dialogs or logging, or open links in the browser.
 * Branch 13 creates instances with types 14 and 15 as completion callbacks, so those numbers must
 * stay in step.
 */
package app.ui.lambdas

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.App
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.managers.AppSessionResult
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.user.InviteRequestUpdateData
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel
import com.syrino.android.features.onboarding.external.component.ExternalSignedInAsModel
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.components.TextModel
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.dialogs.SmallDialog
import com.syrino.android.ui.dialogs.SmallDialogBuilder
import com.syrino.android.ui.utils.DialogHelper
import com.syrino.android.ui.utils.DialogUtil

import java.io.Serializable

import listeners.DialogDismissCallback

import timber.log.Timber

// The type selects which of the callbacks below this instance performs.
class ExternalOnboardingCallback(val type: Int) : MNConsumer<Any>, Serializable {
    override fun acceptThrows(data: Any) {
        when (type) {
            // Type 0 ignores data, shows a retry warning and ends the loading state.
            0 -> {
                ToastUtil.showWarning(R.string.error_try_again)
                LoadingDialog.close()
            }
            1 -> Timber.d("Failed to refresh current user: %s", (data as CommandError).message)
            // Private host approval is checked before paid host approval, so an update with both
            // flags takes the private path and its enter-network button.
            2 -> (data as InviteRequestUpdateData).run {
                when {
                    isPrivateHostApproval -> ExternalOnboarding.showApprovalStrategy(
                        ExternalOnboardingStrategy.COMPLETION,
                        R.string.alert_invite_request_approved_template,
                        R.string.enter_network
                    )
                    isPaidHostApproval -> ExternalOnboarding.showApprovalStrategy(
                        ExternalOnboardingStrategy.COMPLETION,
                        R.string.alert_invite_request_approval_only_gate_template,
                        R.string.continue_text
                    )
                    else -> {
                        // Neither approval flag is set, so no approval screen applies; the error
                        // is logged and the app enters terminal failure.
                        val message = (ExternalOnboarding::class.simpleName +
                            " needs to provide a valid callback to respond to Pusher event for Host Approval.")
                        Timber.e(message)
                        App.beginTerminalFailure()
                    }
                }
            }
            3 -> ExternalOnboarding.navigator.popCurrentStrategy()
            4 -> (data as CommandError).also { error ->
                Timber.e("Continue Onboarding Failed: %s", error.message)
                DialogUtil.showError(error)
            }
            // Type 5 ignores data and starts the multi-tenant launch strategy at the network
            // search screen.
            5 -> ExternalOnboarding.navigator.beginStrategy(ExternalOnboardingStrategy.LAUNCH_MULTI_TENANT, ExternalOnboardingScreen.NETWORK_SEARCH)
            6 -> DialogHelper.showErrorDialog(data as CommandError)
            7 -> data.also {
                Timber.d("Sign Out Success: $data")
                LoadingDialog.close()
            }
            8 -> data
            // Types 9, 10 and 12 use data only for the cast, then begin the sign-up, sign-in or
            // request-networks strategy respectively.
            9 -> (data as TextModel).run {
                ExternalOnboarding.navigator.beginStrategy(ExternalOnboardingStrategy.NETWORK_SIGN_UP)
            }
            10 -> (data as TextModel).run {
                ExternalOnboarding.navigator.beginStrategy(ExternalOnboardingStrategy.NETWORK_SIGN_IN)
            }
            11 -> Timber.e(data as CommandError)
            12 -> (data as ExternalOnboardingFooterModel).run {
                ExternalOnboarding.navigator.beginStrategy(ExternalOnboardingStrategy.REQUEST_NETWORKS)
            }
            // Type 13 picks how to open a chosen network: the current one relaunches the app core,
            // one with saved config switches directly with type 14 as callback, and any other
            // starts onboarding through an intermediate session with type 15 as callback.
            13 -> (data as Network).also { network ->
                when {
                    network.isCurrent -> {
                        Timber.d("Switching back to Current Network...")
                        App.launchAppCore(false)
                    }
                    // When no fragment is current, the subscription handler is passed as the host
                    // instead.
                    AppConfig.hasSavedNetwork(network.id) -> App.switchToNetwork(
                        FragmentNavigator.currentFragment ?: FragmentNavigator.subscriptionHandler,
                        network.id,
                        ExternalOnboardingCallback(14)
                    )
                    else -> {
                        Timber.d("Starting Onboarding for %s", network.name)
                        // The dark loading dialog opened here is closed by the type 15 branch once
                        // the session result arrives.
                        LoadingDialog.showDark()
                        AppSession.setIntermediateNetwork(
                            FragmentNavigator.currentFragment ?: FragmentNavigator.subscriptionHandler,
                            network.id,
                            ExternalOnboardingCallback(15)
                        )
                    }
                }
            }
            // Type 14 gets the switch outcome as a Boolean and shows a generic error only when it
            // is false.
            14 -> (data as Boolean).also { success ->
                if (!success) {
                    DialogUtil.showError(R.string.something_went_wrong)
                }
            }
            // Type 15 closes the loading dialog in both outcomes, then either advances the current
            // onboarding strategy or shows the session's original error.
            15 -> (data as AppSessionResult).also { result ->
                LoadingDialog.close()
                if (result.isSuccess) {
                    ExternalOnboarding.navigator.currentStrategy.goForward()
                } else {
                    DialogUtil.showError(result.originalError)
                }
            }
            16 -> data
            17 -> data
            18 -> Timber.e(data as CommandError)
            19 -> DialogUtil.showError(data as CommandError)
            20 -> DialogUtil.showError(data as CommandError)
            // Type 21 handles internal onboarding approval: only a paid host approval shows a
            // dialog, which ignores outside taps, is titled with the invitation bundle name and
            // reports dismissal to DialogDismissCallback(2); any other update is logged and ends
            // in terminal failure.
            21 -> (data as InviteRequestUpdateData).also { updateData ->
                when {
                    updateData.isPaidHostApproval -> {
                        SmallDialogBuilder(SmallDialog().apply {
                            addOnDismissListener(DialogDismissCallback(2))
                        }).apply {
                            withAutoDismissOnOutsideClick(false)
                            withTitle(MNString.fromStringRes(R.string.alert_invite_bundle_request_approval_only_gate_template, InternalOnboarding.invitation.bundle.name))
                            withGutter(ActionWithTitle(R.string.continue_text))
                        }.show()
                    }
                    else -> Timber.e("${InternalOnboarding::class.simpleName} needs to provide a valid callback to respond to Pusher event for Host Approval.")
                        .also {
                            App.beginTerminalFailure()
                        }
                }
            }
            22 -> (data as CommandError).also { error ->
                Timber.e(error)
                DialogUtil.showError(error)
            }
            23 -> (data as CommandError).also { error ->
                Timber.e(error)
                DialogUtil.showError(error)
            }
            24 -> Timber.e(data as CommandError)
            25 -> DialogUtil.showError(data as CommandError)
            26 -> (data as ExternalSignedInAsModel).also {
                ExternalOnboarding.navigator.beginStrategy(ExternalOnboardingStrategy.ACCOUNT_MANAGEMENT)
            }
            // Types 27 and 28 ignore data and open the privacy policy or terms of use link from
            // AppConfig.
            27 -> AppUtil.launchBrowser(AppConfig.getPrivacyPolicyLink())
            28 -> AppUtil.launchBrowser(AppConfig.getTermsOfUseLink())
            else -> data
        }
    }
}
