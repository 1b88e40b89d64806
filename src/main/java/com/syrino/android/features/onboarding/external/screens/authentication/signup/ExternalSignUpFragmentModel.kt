package com.syrino.android.features.onboarding.external.screens.authentication.signup

import com.syrino.android.app.callbacks.*
import com.syrino.android.app.network.*
import com.syrino.android.app.ui.handlers.AuthErrorHandler
import com.syrino.android.features.onboarding.external.models.*
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.utils.DialogUtil
import org.json.JSONObject

class ExternalSignUpFragmentModel(handler: SubscriptionHandler) : BaseExternalOnboardingComponentFragmentModel(handler) {
    override val screen = ExternalOnboardingScreen.SIGN_UP

    fun submit(onDone: MNAction) = ExternalOnboarding.userCredentials.let {
        Command("POST", "users", JSONObject().put("email", it.email).put("password", it.password)).send(handler, {},
            MNConsumer { performUserAuthorization(false, onDone::run, AuthErrorHandler { onDone.run() }) },
            MNConsumer<CommandError> {
                onDone.run()
                DialogUtil.showError(it)
            })
    }
}
