/*
 * Serves as a shared callback whose stored variant picks one of many small handlers, each first
 * casting the argument to the type that branch expects, so a mismatched argument throws
 * ClassCastException. Handlers open the help page, show or toast command errors, log failures,
 * open a profile from a badge tag, open the camera when a boolean result is true, or start
 * resolving a profile link. Several variants only cast and do nothing else.
 */
package app.payments.about

import androidx.core.util.PatternsCompat
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.models.User
import com.syrino.android.features.camera.screens.CameraFragment
import com.syrino.android.features.profile.components.LinkEditComponent
import com.syrino.android.features.profile.screens.ErrorRetryAction
import com.syrino.android.features.profile.screens.LinkEditConsumer
import com.syrino.android.features.profile.screens.ProfileFragment
import com.syrino.android.features.profile.screens.ShowInviteDialogAction
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.models.view.BadgeModel
import com.syrino.android.ui.components.LegacyButtonComponent
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.PriceModel
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogUtil
import app.links.success.LinkResolveSuccessConsumer
import app.links.failure.LinkResolveFailureConsumer
import java.io.Serializable
import timber.log.Timber

/**
 * Shared callbacks of the payment, profile and search screens; [variant] selects which one this instance is.
 */
class ProfileErrorConsumer(
    val variant: Int
) : MNConsumer<Any>, Serializable
{
    override fun acceptThrows(t: Any)
    {
        when (variant)
        {
            // Variants 0, 1, 7, 9 to 17 and the else branch only perform the cast, so their sole
            // effect is a ClassCastException on a wrong argument type.
            0 -> t as PriceModel
            1 -> t as PriceModel
            2 ->
            {
                t as LegacyButtonComponent
                AppUtil.launchBrowser(AppConfig.getHelpPageLink())
            }
            3 -> DialogUtil.showError(t as CommandError)
            4 -> DialogUtil.showError(t as CommandError)
            5 ->
            {
                t as LegacyButtonModel
                AppUtil.launchBrowser(AppConfig.getHelpPageLink())
            }
            6 -> ToastUtil.showError(t as CommandError)
            7 -> t as BadgeModel
            8 ->
            {
                val model = t as BadgeModel
                // The badge tag must hold a Long for ProfileFragment.createForUser; a null or
                // non-Long tag makes the cast throw.
                ProfileFragment.createForUser(model.tag as Long).show()
            }
            9 -> t as BadgeModel
            10 -> t as BadgeModel
            11 -> t as BadgeModel
            12 -> t as BadgeModel
            13 -> t as BadgeModel
            14 -> t as LegacyButtonComponent
            15 -> t as LegacyButtonComponent
            16 -> t as BadgeModel
            17 -> t as BadgeModel
            18 ->
            {
                val error = t as CommandError
                Timber.e("Failed to commit the user changes: ${error.message}")
                // The error dialog is shown before the loading dialog is closed; variant 27
                // repeats this same sequence.
                DialogUtil.showBoostContextualError(error)
                LoadingDialog.close()
            }
            19 ->
            {
                // The camera opens only for true and false does nothing; variant 26 behaves the
                // same way.
                if (t as Boolean)
                {
                    FragmentNavigator.showFragment(CameraFragment.createForExistingUser(false))
                }
            }
            20 ->
            {
                val error = t as CommandError
                Timber.e("Failed to fetch supplemental user data: ${error.message}")
                // The error dialog is given an ErrorRetryAction with variant 2 as its action.
                DialogUtil.showError(error, ErrorRetryAction(2))
            }
            21 ->
            {
                val error = t as CommandError
                // Un-follow and follow failures (variants 21 and 22) are only logged as warnings,
                // with nothing shown to the user.
                Timber.w("Could not un-follow user: ${error.message}")
            }
            22 ->
            {
                val error = t as CommandError
                Timber.w("Could not follow user: ${error.message}")
            }
            23 ->
            {
                t as BadgeModel
                if (User.current().canNetworkInvite())
                {
                    ShowInviteDialogAction()
                }
            }
            24 ->
            {
                val model = t as BadgeModel
                ProfileFragment.createForUser(model.tag as Long).show()
            }
            25 ->
            {
                val component = t as LinkEditComponent
                // Only resolve links that are filled in, not yet resolved, not failed and not in flight
                if (!component.model.hasResolvedLink && !component.model.hasError
                    && !component.model.isBusy && !component.inputText.isBlank())
                {
                    // One LinkEditConsumer with variant 0 serves both paths: it is called directly
                    // for text that is not a web URL, and it is wrapped in the failure consumer on
                    // the URL path.
                    val consumer = LinkEditConsumer(component, 0)
                    // PatternsCompat.WEB_URL must match the whole input, so text with extra words
                    // after the address falls to the else branch.
                    if (PatternsCompat.WEB_URL.matcher(component.inputText).matches())
                    {
                        val model = component.model
                        // The model is marked busy before the request, so a repeat call in the
                        // meantime is skipped by the isBusy check above.
                        model.markBusy()
                        NetworkPresenter.resolveEmbeddedLink(
                            component,
                            component.inputText,
                            "personal_link",
                            LinkResolveSuccessConsumer(component, 26),
                            LinkResolveFailureConsumer(consumer, component, 16)
                        )
                    }
                    else
                    {
                        consumer.accept(component)
                    }
                }
            }
            26 ->
            {
                if (t as Boolean)
                {
                    FragmentNavigator.showFragment(CameraFragment.createForExistingUser(false))
                }
            }
            27 ->
            {
                val error = t as CommandError
                Timber.e("Failed to commit the user changes: ${error.message}")
                DialogUtil.showBoostContextualError(error)
                LoadingDialog.close()
            }
            28 -> DialogUtil.showError(t as CommandError)
            else -> t as CommandError
        }
    }
}
