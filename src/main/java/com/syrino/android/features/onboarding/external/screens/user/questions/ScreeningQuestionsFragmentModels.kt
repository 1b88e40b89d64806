package com.syrino.android.features.onboarding.external.screens.user.questions

import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel as Base
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.presenters.utils.SubscriptionHandler

class ExternalPaidScreeningQuestionsFragmentModel(handler: SubscriptionHandler) : Base(handler) {
    override val screen = ExternalOnboardingScreen.PAID_SCREENING_QUESTIONS
}

class ExternalPrivateScreeningQuestionsFragmentModel(handler: SubscriptionHandler) : Base(handler) {
    override val screen = ExternalOnboardingScreen.PRIVATE_SCREENING_QUESTIONS
}
