/*
 * Builds the sign-in screen of the external onboarding flow from components bound to
 * ExternalSignInFragmentModel: email and password fields, a sign-in button, a create-account link,
 * a divider, a heading and three social sign-in buttons. onSetupViewModel gets the model from the
 * strategy, and onSetupComponents then reads that model's fields. All click and text behaviour
 * lives in the model; this class only arranges and styles the components. An informer box is added
 * only when the model supplies non-blank informer HTML, and the keyboard listener is bound last.
 */
package com.syrino.android.features.onboarding.external.screens.authentication.signin

import android.view.Gravity
import com.syrino.android.R
import app.actions.KeyboardVisibilityListener
import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.app.component.edit.EditComponent
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.constants.TextStyle
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.features.onboarding.external.BaseExternalOnboardingComponentFragment
import com.syrino.android.features.onboarding.external.component.ExternalSocialSignInButtonComponent
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.ui.components.ContainerComponent
import com.syrino.android.ui.components.ContainerModel
import com.syrino.android.ui.components.DividerComponent
import com.syrino.android.ui.components.TextComponent
import com.syrino.android.ui.components.TextModel
import com.syrino.android.ui.fragments.annotations.Secure
import com.syrino.android.ui.utils.KeyboardHandler

@Secure
class ExternalSignInFragment : BaseExternalOnboardingComponentFragment<ExternalSignInFragmentModel>() {

    /**
     * Assigned only inside the non-blank informer branch of onSetupComponents; as a lateinit it
     * must not be read unless that branch ran.
     */
    private lateinit var informerComponent: ContainerComponent

    override fun onSetupComponents() {
        super.onSetupComponents()

        addBodyComponent(EditComponent(viewModel.emailModel))
        // The larger bottom margin on the password field separates the two inputs from the sign-in
        // button below.
        EditComponent(viewModel.passwordModel).apply { withBottomMarginRes(R.dimen.pixel_65dp) }
            .let { addBodyComponent(it) }
        ButtonComponent(viewModel.signInButtonModel).apply { withBottomMarginRes(R.dimen.pixel_24dp) }
            .let { addBodyComponent(it) }
        // The create-account link takes its text, style and click handler from the model; only
        // margin and centring are set here.
        TextComponent(viewModel.createAccountButtonModel)
            .apply {
                withBottomMarginRes(R.dimen.pixel_80dp)
                setHorizontalAlignment(Gravity.CENTER_HORIZONTAL)
            }
            .let { addBodyComponent(it) }

        // The divider colour is picked by ifDarkLight between a translucent white and the semantic
        // placeholder colour, depending on the active theme.
        DividerComponent
            .separator(ifDarkLight(MNColor.white_alpha15, MNColor.semantic_placeholder))
            .apply { withBottomMarginRes(R.dimen.pixel_40dp) }
            .let { addBodyComponent(it) }

        // Heading above the social buttons, built locally because the model exposes no field for
        // it.
        TextModel().apply {
            text = MNString.fromStringRes(R.string.group_alternate_login_title)
            setStyle(TextStyle.TEXT_STYLE_3_WHITE_BOLD)
        }.let { addBodyComponent(TextComponent(it)) }

        addBodyComponent(ExternalSocialSignInButtonComponent(viewModel.googleSignInButtonModel))
        addBodyComponent(ExternalSocialSignInButtonComponent(viewModel.facebookSignInButtonModel))
        addBodyComponent(ExternalSocialSignInButtonComponent(viewModel.linkedInSignInButtonModel))

        // Blank or whitespace-only informer text skips the spacer, the informer box and
        // addInformerComponent altogether.
        viewModel.informerTextHtml.takeIf { it.isNotBlank() }?.let { informerText ->
            ContainerModel().apply {
                // A fixed-height empty container acts as a 56dp gap above the informer box.
                fixedHeight = resolveDimen(R.dimen.pixel_56dp)
            }.let { addBodyComponent(ContainerComponent(it)) }

            informerComponent = ContainerComponent(viewModel.informerContainerModel).apply {
                style = ContainerComponent.Style.BOX

                TextModel().apply {
                    textAsHtml = informerText
                    setStyle(TextStyle.FOOTNOTE)
                    withHorizontalPaddingRes(R.dimen.pixel_16dp)
                    withVerticalPaddingRes(R.dimen.pixel_8dp)
                    // Links in the informer HTML keep their own styling instead of the theme's
                    // link colour.
                    useThemeForLinks = false
                }.let { textModel ->
                    val textComponent = TextComponent(textModel)
                    // Centring is set on the boxed container, so the footnote text sits centred
                    // within it.
                    withInformerHorizontalAlignment(Gravity.CENTER_HORIZONTAL)
                    addChild(textComponent)
                }
            }
            addInformerComponent(informerComponent)
        }

        // requireView throws IllegalStateException if the fragment has no view yet, so this setup
        // must run after the view is created.
        KeyboardHandler.bindKeyboardListener(requireView(), this, KeyboardVisibilityListener(
            this,
            KeyboardVisibilityListener::onKeyboardVisibilityToggled
        ))
    }

    override fun onSetupViewModel(): ExternalSignInFragmentModel {
        // The cast throws ClassCastException if the strategy returns a different model type for
        // SIGN_IN.
        return strategy.createViewModel(this, ExternalOnboardingScreen.SIGN_IN) as ExternalSignInFragmentModel
    }

}
