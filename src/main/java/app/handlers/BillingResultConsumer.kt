/*
 * Routes one result object to the branch picked by the integer type given at construction, casts
 * the argument to the class that branch expects, and runs the stored callback. Billing branches
 * open plan or billing screens on success and show error dialogs on failure. Wallet branches
 * report a CommandError as a dialog or a generic toast. The photo-chooser branch may set a new
 * background, and the welcome-start branch pushes checklist totals to the network's checklist. The
 * legacy-bundle branch hands the callback to a LoadingCompletionAction, which runs it only after
 * the user refresh succeeds.
 */
package app.handlers

import android.graphics.Bitmap

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.callbacks.MNOptional
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.finance.CustomerData
import com.syrino.android.data.json.finance.PurchasedBundleData
import com.syrino.android.data.models.User
import com.syrino.android.features.profile.screens.ErrorRetryAction
import com.syrino.android.features.settings.fragments.SettingsPlanFragment
import com.syrino.android.features.settings.fragments.billing.SettingsBillingFragment
import com.syrino.android.features.welcomechecklist.models.json.data.WelcomeChecklistItemUpdateData
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.models.view.BadgeModel
import com.syrino.android.ui.components.ContainerModel
import com.syrino.android.ui.components.TextModel
import com.syrino.android.ui.components.ToastModel
import com.syrino.android.ui.components.ViewComponentModel
import com.syrino.android.ui.components.containers.HorizontalSplitContainerModel
import com.syrino.android.ui.components.subcomponent.title.TextGutterModel
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogUtil

import consumers.RefreshFailureConsumer

import java.io.Serializable

import timber.log.Timber

// Handles a consumed result in one of several ways, selected by type, and then notifies the callback
class BillingResultConsumer(
        val type: Int,
        val callback: MNAction
) : MNConsumer<Any?>, Serializable
{
    // The type is compared with the companion values in order, and since 0 to 28 are distinct,
    // exactly one branch runs per call. Every cast targets a non-nullable class, so a null or
    // wrongly typed args throws before that branch has any side effect. Java serialization of an
    // instance also writes callback, so a callback that is not serializable makes writing fail.
    override fun acceptThrows(args: Any?)
    {
        when (type)
        {
            TYPE_STRIPE_BUNDLE_SUCCESS ->
            {
                val bundle = args as PurchasedBundleData
                MNCallback.safeInvoke(callback)
                FragmentNavigator.showFragment(SettingsPlanFragment.create(bundle))
            }
            // The failure is logged and shown before the callback runs, the reverse of the
            // cancel-failure branches further down.
            TYPE_STRIPE_BUNDLE_FAILURE ->
            {
                val error = args as CommandError
                Timber.d("Could not load bundle: %s", error.message)
                DialogUtil.showError(error)
                MNCallback.safeInvoke(callback)
            }
            // Here args is itself a consumer, and the callback is not run directly. A dark loading
            // dialog opens, the current user refreshes, and on success
            // LoadingCompletionAction(consumer, callback) closes the dialog, passes true to the
            // consumer, then runs callback. Failure goes to RefreshFailureConsumer with the same
            // consumer.
            TYPE_LEGACY_BUNDLE_SUCCESS ->
            {
                val consumer = args as MNConsumer<Any?>
                LoadingDialog.showDark()
                User.current().refresh(LoadingCompletionAction(consumer, callback),
                                       RefreshFailureConsumer(9, consumer))
            }
            // The callback runs before the billing fragment is built from the customer data and
            // shown.
            TYPE_STRIPE_VIEW_BILLING_SUCCESS ->
            {
                val data = args as CustomerData
                MNCallback.safeInvoke(callback)
                SettingsBillingFragment.create(data).show()
            }
            // The badge model is only cast, never read, and the step beyond the callback is a
            // debug log.
            TYPE_COMMUNITIES_EVENTS_MORE_BUTTON_CLICKED ->
            {
                args as BadgeModel
                Timber.d("Events More Button Clicked")
                MNCallback.safeInvoke(callback)
            }
            TYPE_COMMUNITIES_SHOW_WELCOME_HEADER ->
            {
                // The model is only cast. The cast still rejects a wrong argument type before the
                // callback runs.
                args as TextGutterModel
                callback.run()
            }
            // Like the header branch, this branch and the next three only check the argument's
            // class and then run the callback. TextGutterModel is accepted both here for the
            // header and for the dismiss button with cover.
            TYPE_COMMUNITIES_SHOW_WELCOME_DESCRIPTION ->
            {
                args as ContainerModel
                callback.run()
            }
            TYPE_COMMUNITIES_SHOW_WELCOME_EXIT_BUTTON ->
            {
                args as ViewComponentModel
                callback.run()
            }
            TYPE_COMMUNITIES_SHOW_WELCOME_DISMISS_BUTTON ->
            {
                args as TextModel

                callback.run()
            }
            TYPE_COMMUNITIES_SHOW_WELCOME_DISMISS_BUTTON_WITH_COVER ->
            {
                args as TextGutterModel

                callback.run()
            }
            // The callback runs whether or not a photo was chosen. The background is set only when
            // the optional holds a value, and that value must be a Bitmap or the cast throws.
            TYPE_COMMUNITIES_PHOTO_CHOOSER_RESULT ->
            {
                val result = args as MNOptional

                if (result.isPresent)
                {
                    User.current().setNewBackground(result.value as Bitmap)
                }

                callback.run()
            }
            // Unlike the bundle-failure branch, the callback runs first here, then the error is
            // logged and shown as a dialog.
            TYPE_STRIPE_CANCEL_BUNDLE_FAILURE ->
            {
                val error = args as CommandError
                MNCallback.safeInvoke(callback)
                Timber.d("Could not cancel subscription: %s", error.message)
                DialogUtil.showError(error)
            }
            // The bundle is cast but not used. After the callback, a confirmation toast shows and
            // FragmentNavigator handles a back press.
            TYPE_STRIPE_CANCEL_BUNDLE_SUCCESS ->
            {
                args as PurchasedBundleData
                MNCallback.safeInvoke(callback)
                ToastUtil.showDefault(R.string.subscription_canceled)
                FragmentNavigator.handleBackPressed()
            }
            TYPE_STRIPE_CANCEL_BUNDLE_FETCH_FAILURE ->
            {
                val error = args as CommandError
                MNCallback.safeInvoke(callback)
                Timber.d("Could not fetch bundle: %s", error.message)
                DialogUtil.showError(error)
            }
            // This branch and the two after it only check the argument's class before running the
            // callback.
            TYPE_WALLET_CONNECT_WALLET_INFORMATION_SCREEN_CREATE_PLATFORM_ASSET_CLICK ->
            {
                args as HorizontalSplitContainerModel

                callback.run()
            }
            TYPE_WALLET_CONNECT_STATE_DIFFERENT_ACCOUNT ->
            {
                args as TextModel

                callback.run()
            }
            TYPE_WALLET_CONNECT_STATE_DISCONNECTED ->
            {
                args as TextModel

                callback.run()
            }
            // An error whose status is 422 gets its own error dialog, and any other status gets
            // the generic connect-wallet toast. In this branch the callback runs before logging
            // and reporting, while the three later link and select branches run it last.
            TYPE_FAILED_TO_LINK_WALLET ->
            {
                val e = args as CommandError
                callback.run()
                Timber.e(e)
                if (e.isStatus(422))
                {
                    DialogUtil.showError(e)
                }
                else
                {
                    ToastUtil.showError(R.string.connect_wallet_error)
                }
            }
            // The error dialog shows before the callback, while the legacy screen-error branch
            // runs the callback first.
            TYPE_WALLET_CONNECT_SCREEN_ERROR ->
            {
                val e = args as CommandError
                DialogUtil.showError(e)
                callback.run()
            }
            TYPE_LEGACY_WALLET_CONNECT_WALLET_SETTINGS_LINK_WALLET_CLICK ->
            {
                val e = args as CommandError
                Timber.e(e)
                if (e.isStatus(422))
                {
                    DialogUtil.showError(e)
                }
                else
                {
                    ToastUtil.showError(R.string.connect_wallet_error)
                }

                callback.run()
            }
            TYPE_LEGACY_WALLET_CONNECT_SCREEN_ERROR ->
            {
                val e = args as CommandError
                callback.run()
                DialogUtil.showError(e)
            }
            // The error's contents are not used. The toast text comes from a template filled with
            // the help page link, styled as an error, with ErrorRetryAction(22) attached.
            TYPE_WALLET_CONNECT_WALLET_INFORMATION_UNLINK_WALLET_FAILURE ->
            {
                args as CommandError

                ToastUtil.showStyle(MNString.fromStringRes(R.string.unlink_wallet_error_template, AppConfig.getHelpPageLink()),
                                    "error", ErrorRetryAction(22))
                callback.run()
            }
            TYPE_WALLET_CONNECT_WALLET_SETTINGS_LINK_WALLET_CLICK ->
            {
                val e = args as CommandError
                Timber.e(e)
                if (e.isStatus(422))
                {
                    DialogUtil.showError(e)
                }
                else
                {
                    ToastUtil.showError(R.string.connect_wallet_error)
                }

                callback.run()
            }
            TYPE_INTERNAL_SELECT_WALLET_FAILURE ->
            {
                val e = args as CommandError
                Timber.e(e)
                if (e.isStatus(422))
                {
                    DialogUtil.showError(e)
                }
                else
                {
                    ToastUtil.showError(R.string.connect_wallet_error)
                }

                callback.run()
            }
            // The callback runs first, then the error dialog shows, with no logging and no status
            // check.
            TYPE_INTERNAL_WALLET_CONFIRMATION_FAILURE ->
            {
                val e = args as CommandError
                callback.run()

                DialogUtil.showError(e)
            }
            // The error is only cast, not logged or shown, so the callback is the only effect.
            TYPE_UNLOCK_FAILURE ->
            {
                args as CommandError
                callback.run()
            }
            TYPE_COMMUNITIES_SHOW_WELCOME_START ->
            {
                // The progress counts are written before the callback, so anything it triggers
                // reads the updated totals.
                val update = args as WelcomeChecklistItemUpdateData

                // The checklist receives the total count first and the completed count second.
                Network.current().welcomeChecklist
                        .updateProgress(update.totalCount, update.totalCompletedCount)

                callback.run()
            }
            // The toast model is only cast, and the callback is the only effect.
            TYPE_TOAST_CLICKED ->
            {
                args as ToastModel
                MNCallback.safeInvoke(callback)
            }
            TYPE_TEXT_CLICKED ->
            {
                args as String
                MNCallback.safeInvoke(callback)
            }
            else ->
            {
                // Any type outside 0 to 28 lands here and, like TYPE_TEXT_CLICKED, needs a String
                // argument or the cast throws.
                args as String
                MNCallback.safeInvoke(callback)
            }
        }
    }


    // These values are private, so code outside the class picks a branch by passing the matching
    // integer to the constructor.
    companion object
    {
        private val TYPE_STRIPE_BUNDLE_SUCCESS = 0
        private val TYPE_STRIPE_BUNDLE_FAILURE = 1
        private val TYPE_LEGACY_BUNDLE_SUCCESS = 2
        private val TYPE_STRIPE_VIEW_BILLING_SUCCESS = 3
        private val TYPE_COMMUNITIES_EVENTS_MORE_BUTTON_CLICKED = 4
        private val TYPE_COMMUNITIES_SHOW_WELCOME_HEADER = 5
        private val TYPE_COMMUNITIES_SHOW_WELCOME_DESCRIPTION = 6
        private val TYPE_COMMUNITIES_SHOW_WELCOME_EXIT_BUTTON = 7
        private val TYPE_COMMUNITIES_SHOW_WELCOME_DISMISS_BUTTON = 8
        private val TYPE_COMMUNITIES_SHOW_WELCOME_DISMISS_BUTTON_WITH_COVER = 9
        private val TYPE_COMMUNITIES_PHOTO_CHOOSER_RESULT = 10
        private val TYPE_STRIPE_CANCEL_BUNDLE_FAILURE = 11
        private val TYPE_STRIPE_CANCEL_BUNDLE_SUCCESS = 12
        private val TYPE_STRIPE_CANCEL_BUNDLE_FETCH_FAILURE = 13
        private val TYPE_WALLET_CONNECT_WALLET_INFORMATION_SCREEN_CREATE_PLATFORM_ASSET_CLICK = 14
        private val TYPE_WALLET_CONNECT_STATE_DIFFERENT_ACCOUNT = 15
        private val TYPE_WALLET_CONNECT_STATE_DISCONNECTED = 16
        private val TYPE_FAILED_TO_LINK_WALLET = 17
        private val TYPE_WALLET_CONNECT_SCREEN_ERROR = 18
        private val TYPE_LEGACY_WALLET_CONNECT_WALLET_SETTINGS_LINK_WALLET_CLICK = 19
        private val TYPE_LEGACY_WALLET_CONNECT_SCREEN_ERROR = 20
        private val TYPE_WALLET_CONNECT_WALLET_INFORMATION_UNLINK_WALLET_FAILURE = 21
        private val TYPE_WALLET_CONNECT_WALLET_SETTINGS_LINK_WALLET_CLICK = 22
        private val TYPE_INTERNAL_SELECT_WALLET_FAILURE = 23
        private val TYPE_INTERNAL_WALLET_CONFIRMATION_FAILURE = 24
        private val TYPE_UNLOCK_FAILURE = 25
        private val TYPE_COMMUNITIES_SHOW_WELCOME_START = 26
        private val TYPE_TOAST_CLICKED = 27
        private val TYPE_TEXT_CLICKED = 28
    }
}
