/*
 * Asks for an email address to send a password reset to, prefilled from the shared credentials.
 * The footer checks the address first. An invalid address puts an error message on the field and
 * marks it dirty without sending any request. A valid one posts the reset, shows a success toast
 * and goes forward, and a failure goes to the onboarding error callback.
 */
package com.syrino.android.features.onboarding.external.screens.authentication.forgotpassword

import app.ui.lambdas.ExternalOnboardingCallback
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.edit.EditComponent
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.*
import com.syrino.android.app.ui.handlers.ClickHandler
import com.syrino.android.features.onboarding.external.BaseExternalOnboardingComponentFragment
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel as Base
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.models.utils.*
import com.syrino.android.presenters.utils.SubscriptionHandler
import org.json.JSONObject

class ExternalForgotPasswordFragment : BaseExternalOnboardingComponentFragment<ExternalForgotPasswordFragmentModel>() {
    override fun onSetupViewModel() = ExternalForgotPasswordFragmentModel(this)

    override fun onSetupComponents() {
        super.onSetupComponents()
        addBodyComponent(EditComponent(viewModel.emailModel))
    }
}

class ExternalForgotPasswordFragmentModel(handler: SubscriptionHandler) : Base(handler) {
    override val screen = ExternalOnboardingScreen.FORGOT_PASSWORD
    /**
     * Copied once when the model is built; edits on this screen are not written back to the shared
     * credentials.
     */
    val emailModel = createEmailEditComponentModel().apply { inputText = MNString.fromString(ExternalOnboarding.userCredentials.email) }

    override val footerModel = super.footerModel?.apply {
        onClickHandler = ClickHandler {
            val email = emailModel.inputText.get(handler)
            if (!StringUtil.isValidEmailAddress(email)) emailModel.run {
                leftMessageText = MNString.fromStringRes(R.string.error_email_invalid)
                hasError = true
                markDirty()
            } else Command("POST", "passwords/reset", JSONObject().put("email", email)).send(handler, {}, MNConsumer {
                ToastUtil.showSuccess(R.string.password_reset_sent)
                // Under the FORGOT_PASSWORD strategy this is the only screen, so goForward pops
                // the strategy with one back press.
                goForward()
            }, ExternalOnboardingCallback(4))
        }
    }
}
