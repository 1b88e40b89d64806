/*
 * Holds the state and behaviour of the sign-in screen: the edit, button and text models that
 * ExternalSignInFragment renders, plus their handlers. Typing in either field re-runs
 * updateSignInButtonState, which enables the sign-in button only while both inputs are non-blank.
 * The password field's Done action and the button both lead to attemptSignIn, which validates the
 * email, fills ExternalOnboarding.userCredentials and calls performUserAuthorization. The button
 * stays busy until either callback marks it ready. The three social buttons share one click
 * analytics model, and the footer inherited from the base class is hidden.
 */
package com.syrino.android.features.onboarding.external.screens.authentication.signin

import com.syrino.android.R
import com.syrino.android.app.analytics.ClickAnalyticsEventModel
import com.syrino.android.app.analytics.ClickEvent
import com.syrino.android.app.analytics.ObjectType
import com.syrino.android.app.analytics.ViewScreenAnalyticsEventModel
import com.syrino.android.app.analytics.ViewScreenEvent
import com.syrino.android.app.component.button.style.FillButtonStyle
import com.syrino.android.app.component.edit.EditComponentImeOptions
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.ui.handlers.AuthErrorHandler
import com.syrino.android.app.ui.handlers.ClickHandler
import com.syrino.android.app.ui.handlers.EditorActionHandler
import com.syrino.android.app.ui.handlers.TextChangeHandler
import com.syrino.android.data.constants.TextStyle
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingHeaderModel
import com.syrino.android.features.onboarding.external.component.edit.ExternalEditComponentFocusedStyle
import com.syrino.android.features.onboarding.external.component.edit.ExternalEditComponentSuccessStyle
import com.syrino.android.features.onboarding.external.component.edit.ExternalEditComponentWarningStyle
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.models.utils.StringUtil
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.ContainerModel
import com.syrino.android.ui.components.TextModel
import timber.log.Timber

open class ExternalSignInFragmentModel(
    handler: SubscriptionHandler
) : BaseExternalOnboardingComponentFragmentModel(handler) {

    override val screen = ExternalOnboardingScreen.SIGN_IN

    /**
     * Takes the base footer model, if any, and marks it gone so this screen shows no footer; a
     * null footer stays null.
     */
    override val footerModel: ExternalOnboardingFooterModel? = super.footerModel?.apply { gone() }

    override val viewScreenAnalyticsEventModel: ViewScreenAnalyticsEventModel =
        ViewScreenAnalyticsEventModel.createEventModelWithIntermediateNetwork(
            ViewScreenEvent.SIGN_IN,
            ObjectType.MEMBER_FUNNEL
        )

    /**
     * A single click analytics model, tagged as social sign-in, is shared by all three social
     * buttons below.
     */
    private val clickAnalyticsEventModel =
        ClickAnalyticsEventModel.createEventModelWithIntermediateNetwork(
            ClickEvent.SOCIAL_SIGN_IN,
            ObjectType.MEMBER_FUNNEL
        )

    val emailModel = this.createEmailEditComponentModel().apply {
        textChangeHandler = TextChangeHandler { updateSignInButtonState() }
        imeOptions = EditComponentImeOptions.ACTION_NEXT
        // The lambda reads passwordModel only when the action fires, after construction, by which
        // time the later-declared property is initialised.
        editorActionHandler = EditorActionHandler { passwordModel.requestFocus() }
    }

    val passwordModel = this.createPasswordEditComponentModel().apply {
        focusedComponentStyle = ExternalEditComponentFocusedStyle()
        errorComponentStyle = ExternalEditComponentWarningStyle()
        successComponentStyle = ExternalEditComponentSuccessStyle()
        defaultComponentStyle = DefaultPasswordComponentStyle()

        rightMessageText = MNString.fromStringRes(R.string.forgot_password)
        // The forgot-password handler is tagged with this view model.
        rightMessageHandler = ExternalOnboarding.navigateToForgotPasswordHandler().setTag(this@ExternalSignInFragmentModel)

        textChangeHandler = TextChangeHandler {
            updateSignInButtonState()
            // Each edit restores the right-hand message to the forgot-password text, replacing
            // anything set there in the meantime.
            rightMessageText = MNString.fromStringRes(R.string.forgot_password)
        }

        imeOptions = EditComponentImeOptions.ACTION_DONE
        // Done on the keyboard invokes the sign-in button's own click handler, which is
        // attemptSignIn.
        editorActionHandler = EditorActionHandler { signInButtonModel.onClickHandler.onAction(signInButtonModel) }
    }

    val signInButtonModel = this.createPrimaryActionButtonModel(MNString.fromStringRes(R.string.sign_in)).apply {
        componentStyle = FillButtonStyle()
        onClickHandler = ClickHandler { attemptSignIn() }
        // The button starts disabled until updateSignInButtonState sees both fields non-blank.
        markEnabled(false)
        markDirty()
    }

    open val createAccountButtonModel: TextModel = this.createLinkButtonModel().apply {
        textAsHtml = MNString.fromStringRes(R.string.create_account_template)
        setStyle(TextStyle.TEXT_STYLE_3_WHITE_MEDIUM)
        htmlLinkClickEnabled = false
        useThemeForLinks = false
        // Tapping the text launches the sign-up navigation action through ExternalNavigator.
        onClickHandler =
            ClickHandler { it.launchAction(ExternalNavigator.navigateToSignUpFragmentAction()) }
    }

    val googleSignInButtonModel = this.createGoogleButtonModel().apply {
        onClickHandler = ClickHandler { launchSocialGoogleSignIn() }
        clickAnalyticsEventModel = this@ExternalSignInFragmentModel.clickAnalyticsEventModel
    }

    val facebookSignInButtonModel = this.createFacebookButtonModel().apply {
        onClickHandler = ClickHandler { launchSocialFacebookSignIn() }
        clickAnalyticsEventModel = this@ExternalSignInFragmentModel.clickAnalyticsEventModel
    }

    val linkedInSignInButtonModel = this.createLinkedInButtonModel().apply {
        onClickHandler = ClickHandler { launchSocialLinkedInSignIn() }
        clickAnalyticsEventModel = this@ExternalSignInFragmentModel.clickAnalyticsEventModel
    }

    val informerContainerModel = ContainerModel().apply {
        setInformerColor()
    }

    /**
     * A getter evaluated on every read; here it yields MNString.EMPTY, and the fragment adds the
     * informer only for non-blank text.
     */
    val informerTextHtml: MNString
        get() = MNString.EMPTY

    private fun attemptSignIn() {
        AppUtil.hideKeyboard()

        // Clears the previous left-hand messages on both fields, so stale errors do not survive a
        // new attempt.
        arrayOf(emailModel, passwordModel).forEach {
            it.leftMessageText = MNString.EMPTY
            it.markDirty()
        }

        when {
            // The email check runs first; an invalid email stops here, and the password is not
            // examined.
            !StringUtil.isValidEmailAddress(emailModel.inputText.get(handler)) -> {
                emailModel.apply {
                    leftMessageText = MNString.fromStringRes(R.string.error_email_invalid)
                    hasError = true
                    markDirty()
                }
                Timber.e("Invalid Email Address")
            }
            // A valid email with a blank password matches no branch, so nothing follows beyond the
            // cleared messages.
            passwordModel.inputText.isNotBlank() -> {
                // Marked busy before authorization starts; both callbacks below return it to ready
                // on success or failure.
                signInButtonModel.markBusy()
                ExternalOnboarding.userCredentials.apply {
                    email = emailModel.inputText.get(handler)
                    // The entered password is passed as both arguments of setPassword.
                    passwordModel.inputText.get(handler).let { setPassword(it, it) }
                }
                Timber.d("Attempting Sign In Screen $screen")
                performUserAuthorization(
                    false,
                    { signInButtonModel.markReady() },
                    AuthErrorHandler { signInButtonModel.markReady() }
                )
            }
        }
    }

    private fun updateSignInButtonState() {
        signInButtonModel.markEnabled(emailModel.inputText.isNotBlank() && passwordModel.inputText.isNotBlank())
    }

    override fun onSetupHeaderModel(model: ExternalOnboardingHeaderModel) {
        super.onSetupHeaderModel(model)
        // Keeps the base header setup and replaces only the subtitle with the sign-in string.
        model.subTitle = MNString.fromStringRes(R.string.sign_in)
    }

}
