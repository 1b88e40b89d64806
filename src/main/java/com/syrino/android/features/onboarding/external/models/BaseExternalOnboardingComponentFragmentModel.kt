/*
 * Base for each onboarding screen's view model. It keeps the SubscriptionHandler it was built with
 * for network calls and sign-in, and offers a default "next" footer that subclasses reconfigure or
 * drop. It builds the edit, button and social sign-in models the screens share. goForward and the
 * social launchers act on the ExternalOnboarding singleton, and performUserAuthorization signs in
 * with the credentials the screens stored there.
 */
package com.syrino.android.features.onboarding.external.models

import android.text.InputType
import androidx.annotation.StringRes
import com.syrino.android.R
import com.syrino.android.app.analytics.ViewScreenAnalyticsEventModel
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.component.edit.EditComponentStyle
import com.syrino.android.app.component.edit.EditModel
import com.syrino.android.app.managers.App
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.managers.AppSessionResult
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.ui.handlers.AuthErrorHandler
import com.syrino.android.extensions.toMNString
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingHeaderModel
import com.syrino.android.features.onboarding.external.component.ExternalSocialSignInButtonModel
import com.syrino.android.features.onboarding.external.component.edit.ExternalEditComponentFocusedStyle
import com.syrino.android.features.onboarding.external.component.edit.ExternalEditComponentSuccessStyle
import com.syrino.android.features.onboarding.external.component.edit.ExternalEditComponentWarningStyle
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.features.onboarding.external.screens.authentication.social.ExternalSocialAuthFragment
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.stubs.SocialSignIn
import com.syrino.android.ui.components.TextModel
import com.syrino.android.ui.utils.DialogUtil

abstract class BaseExternalOnboardingComponentFragmentModel(val handler: SubscriptionHandler) {
    abstract val screen: ExternalOnboardingScreen
    /**
     * Subclasses override this with super.footerModel?.apply { ... }, which reuses this instance;
     * overriding it with null makes the fragment add no footer.
     */
    open val footerModel: ExternalOnboardingFooterModel? = ExternalOnboardingFooterModel()
    open val viewScreenAnalyticsEventModel: ViewScreenAnalyticsEventModel? = null

    open fun onSetupHeaderModel(model: ExternalOnboardingHeaderModel) {
        // Falls back to the app name when there is no network or the network has no name.
        model.title = AppSession.network?.name?.toMNString() ?: MNString.fromStringRes(R.string.app_name)
    }

    /**
     * Resolves the navigator at call time, so after ExternalOnboarding.begin it advances the fresh
     * navigator's current strategy.
     */
    fun goForward() = ExternalOnboarding.navigator.currentStrategy.goForward()

    fun createEmailEditComponentModel() =
        createEditModel(R.string.email, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)

    fun createPasswordEditComponentModel() =
        createEditModel(R.string.password, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)

    private fun createEditModel(@StringRes hint: Int, type: Int) = EditModel().apply {
        hintText = MNString.fromStringRes(hint)
        inputType = type
        // Same two colors as DefaultPasswordComponentStyle, built here as a plain
        // EditComponentStyle.
        defaultComponentStyle = EditComponentStyle(MNColor.white_alpha15, MNColor.white)
        focusedComponentStyle = ExternalEditComponentFocusedStyle()
        errorComponentStyle = ExternalEditComponentWarningStyle()
        successComponentStyle = ExternalEditComponentSuccessStyle()
    }

    fun createPrimaryActionButtonModel(text: MNString) = ButtonModel().apply { buttonText = text }

    fun createLinkButtonModel() = TextModel()

    fun createGoogleButtonModel() = ExternalSocialSignInButtonModel(MNString.fromStringRes(R.string.continue_with_google))

    fun createFacebookButtonModel() = ExternalSocialSignInButtonModel(MNString.fromStringRes(R.string.continue_with_facebook))

    fun createLinkedInButtonModel() = ExternalSocialSignInButtonModel(MNString.fromStringRes(R.string.continue_with_linkedin))

    fun launchSocialGoogleSignIn() = launchSocialSignIn(SocialSignIn.Provider.GOOGLE)

    fun launchSocialFacebookSignIn() = launchSocialSignIn(SocialSignIn.Provider.FACEBOOK)

    fun launchSocialLinkedInSignIn() = launchSocialSignIn(SocialSignIn.Provider.LINKEDIN)

    /**
     * Creates a new auth fragment on every call, sets its provider and shows it.
     */
    private fun launchSocialSignIn(provider: SocialSignIn.Provider) = ExternalSocialAuthFragment().also { it.provider = provider }.show()

    /**
     * Credentials are read when this is called, so the screens' text handlers must have stored the
     * email and password by then.
     */
    fun performUserAuthorization(animate: Boolean, onSuccess: () -> Unit, onError: AuthErrorHandler) =
        ExternalOnboarding.userCredentials.let {
            AppSession.signIn(handler, it.email, it.password, onAuthorization(animate, onSuccess, onError))
        }

    /**
     * On success, onSuccess runs before the app core launches. On failure, the caller's error
     * handler runs before the error dialog, and both get the same original error.
     */
    private fun onAuthorization(animate: Boolean, onSuccess: () -> Unit, onError: AuthErrorHandler) =
        MNConsumer<AppSessionResult> { result ->
            if (result.isSuccess) {
                onSuccess()
                App.launchAppCore(animate)
            } else {
                onError.onAuthError(result.originalError)
                DialogUtil.showError(result.originalError)
            }
        }
}
