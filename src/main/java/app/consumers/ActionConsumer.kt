/*
 * Runs one of a fixed set of behaviours on the value passed to acceptThrows, chosen by caseIndex.
 * The index is the object's only state, so a serialized copy keeps its case. Each branch first
 * casts the value to the type its case expects, and a mismatch throws. Some branches then act:
 * they close the loading dialog, start purchases, open the legal links, begin account-management
 * onboarding, report an error, show the welcome checklist or log a URL result. The remaining
 * branches stop after the cast.
 */
package app.consumers

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.onboarding.external.component.ExternalSignedInAsModel
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.features.payments.PaymentController
import com.syrino.android.features.profile.screens.ErrorRetryAction
import com.syrino.android.features.webui.WebUiNavigator
import com.syrino.android.models.view.BadgeModel
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.NavigationButtonModel
import com.syrino.android.ui.components.TextModel
import com.syrino.android.ui.components.subcomponent.title.AvatarGutterModel
import com.syrino.android.ui.components.subcomponent.title.IconGutterModel
import com.syrino.android.ui.components.subcomponent.title.TextGutterModel
import com.syrino.android.ui.dialogs.LoadingDialog
import errors.ErrorPoster
import timber.log.Timber
import java.io.Serializable
import java.net.URISyntaxException

class ActionConsumer(val caseIndex: Int): MNConsumer<Any?>, Serializable {
    @Throws(URISyntaxException::class)
    override fun acceptThrows(o: Any?) {
        when (caseIndex) {
            // Case 0 requires a non-null Boolean but ignores its value, so the dialog closes
            // whether the value is true or false.
            0 -> {
                o as Boolean
                LoadingDialog.close()
            }
            // Cases 1 to 3 never read the cast model. The cast only enforces its type before the
            // purchase flow or the browser opens.
            1 -> with(o as LegacyButtonModel) { PaymentController.launchPurchases(ErrorRetryAction(17)) }
            2 -> with(o as TextModel) { AppUtil.launchBrowser(AppConfig.getPrivacyPolicyLink()) }
            3 -> with(o as TextModel) { AppUtil.launchBrowser(AppConfig.getTermsOfUseLink()) }
            4 -> {
                o as ExternalSignedInAsModel
                ExternalOnboarding.navigator.beginStrategy(ExternalOnboardingStrategy.ACCOUNT_MANAGEMENT)
            }
            5 -> {
                // Logs the error first, then posts ErrorPoster to the UI thread, so it runs there
                // whichever thread called accept.
                val e = o as Throwable
                Timber.e(e)
                AppUtil.runOnUiThread(ErrorPoster(e))
            }
            6 -> {
                o as Int
            }
            7 -> {
                o as CommandError
            }
            8 -> with(o as IconGutterModel) { WebUiNavigator.inNetwork().welcomeChecklist().show() }
            9 -> {
                // This is the only case that lets null through, because the cast is to Boolean?; a
                // null value is logged as "null".
                Timber.d("Handle URL Success: %s", o as Boolean?)
            }
            10 -> {
                o as CommandError
            }
            11 -> {
                // Cases 11 and 14 accept any non-null value and throw on null.
                o!!
            }
            12 -> {
                o as CommandError
            }
            13 -> {
                o as CommandError
            }
            14 -> {
                o!!
            }
            15 -> {
                // From here on, each case only checks that the value has the listed type.
                o as NavigationButtonModel
            }
            16 -> {
                o as NavigationButtonModel
            }
            17 -> {
                o as IconGutterModel
            }
            18 -> {
                o as TextGutterModel
            }
            19 -> {
                o as AvatarGutterModel
            }
            20 -> {
                o as TextGutterModel
            }
            21 -> {
                o as AvatarGutterModel
            }
            22 -> {
                o as BadgeModel
            }
            23 -> {
                o as TextGutterModel
            }
            24 -> {
                o as IconGutterModel
            }
            25 -> {
                o as TextGutterModel
            }
            26 -> {
                o as TextGutterModel
            }
            27 -> {
                o as IconGutterModel
            }
            28 -> {
                o as AvatarGutterModel
            }
            else -> {
                // Any other index, including negative ones or ones above 28, behaves like case 22:
                // it checks for a BadgeModel and does nothing else.
                o as BadgeModel
            }
        }
    }
}
