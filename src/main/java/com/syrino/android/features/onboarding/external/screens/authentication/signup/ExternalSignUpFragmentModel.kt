/*
 * Shows the sign-up form: email and password fields, links to create or find a network, and legal
 * links. Typing writes each field straight into the shared credentials, so submit sends the latest
 * values. The footer marks the button busy and hands a tagged action a callback that marks it
 * ready. submit creates the user, then signs in with the same credentials, and runs onDone whether
 * sign-in succeeds or fails or the account request fails.
 */
package com.syrino.android.features.onboarding.external.screens.authentication.signup

import app.actions.TaggedAction
import app.consumers.ActionConsumer
import app.ui.lambdas.ExternalOnboardingCallback
import com.syrino.android.R
import com.syrino.android.app.callbacks.*
import com.syrino.android.app.component.edit.EditComponent
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.*
import com.syrino.android.app.ui.handlers.*
import com.syrino.android.features.onboarding.external.BaseExternalOnboardingComponentFragment
import com.syrino.android.features.onboarding.external.models.*
import com.syrino.android.features.onboarding.external.models.constants.*
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.TextComponent
import com.syrino.android.ui.utils.DialogUtil
import org.json.JSONObject

class ExternalSignUpFragment : BaseExternalOnboardingComponentFragment<ExternalSignUpFragmentModel>() {
    override fun onSetupViewModel() = ExternalSignUpFragmentModel(this)

    override fun onSetupComponents() {
        super.onSetupComponents()
        addBodyComponent(EditComponent(viewModel.emailModel))
        addBodyComponent(EditComponent(viewModel.passwordModel))
        addBodyComponent(TextComponent(viewModel.createNetworkModel))
        addBodyComponent(TextComponent(viewModel.findNetworkModel))
        viewModel.legalModels.forEach { addBodyComponent(TextComponent(it)) }
    }
}

class ExternalSignUpFragmentModel(handler: SubscriptionHandler) : BaseExternalOnboardingComponentFragmentModel(handler) {
    override val screen = ExternalOnboardingScreen.SIGN_UP
    val emailModel = createEmailEditComponentModel().apply { textChangeHandler = TextChangeHandler { ExternalOnboarding.userCredentials.email = it } }
    /**
     * The value is passed as its own confirmation, so the equality check in setPassword passes and
     * each keystroke's text is stored.
     */
    val passwordModel = createPasswordEditComponentModel().apply { textChangeHandler = TextChangeHandler { ExternalOnboarding.userCredentials.setPassword(it, it) } }
    val createNetworkModel = createLinkButtonModel().apply {
        text = MNString.fromStringRes(R.string.create_network)
        // Pushes NETWORK_CREATION on top of the sign-up strategy, so popping it returns to this
        // screen.
        onClickHandler = ClickHandler { ExternalOnboarding.navigator.beginStrategy(ExternalOnboardingStrategy.NETWORK_CREATION) }
    }

    val findNetworkModel = createLinkButtonModel().apply {
        text = MNString.fromStringRes(R.string.find_network)
        onClickHandler = ClickHandler { ExternalOnboardingCallback(5).accept(it) }
    }

    /**
     * mapOf keeps insertion order, so the privacy link comes before the terms link.
     */
    val legalModels = mapOf(R.string.privacy_policy to 2, R.string.terms_of_use to 3).map { (text, kind) ->
        createLinkButtonModel().apply {
            this.text = MNString.fromStringRes(text)
            onClickHandler = ClickHandler { ActionConsumer(kind).accept(it) }
        }
    }

    override val footerModel = super.footerModel?.apply {
        buttonText = MNString.fromStringRes(R.string.sign_up)
        onClickHandler = ClickHandler { it.markBusy(); TaggedAction(this@ExternalSignUpFragmentModel, MNAction { it.markReady() }, 4).run() }
    }

    fun submit(onDone: MNAction) = ExternalOnboarding.userCredentials.let {
        // Success leads to a sign-in without animation. The sign-in error handler and the account
        // request's failure both run onDone as well, so onDone runs on every outcome here.
        Command("POST", "users", JSONObject().put("email", it.email).put("password", it.password)).send(handler, {},
            MNConsumer { performUserAuthorization(false, onDone::run, AuthErrorHandler { onDone.run() }) },
            MNConsumer<CommandError> {
                onDone.run()
                DialogUtil.showError(it)
            })
    }
}
