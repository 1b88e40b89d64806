package com.syrino.android.features.onboarding.external.models.constants

import androidx.fragment.app.Fragment
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel
import com.syrino.android.features.onboarding.external.screens.authentication.signin.ExternalSignInFragment
import com.syrino.android.features.onboarding.external.screens.authentication.signin.ExternalSignInFragmentModel
import com.syrino.android.presenters.utils.SubscriptionHandler

enum class ExternalOnboardingScreen(
    val createFragment: (() -> Fragment)? = null,
    val createViewModel: ((SubscriptionHandler) -> BaseExternalOnboardingComponentFragmentModel)? = null
) {
    SIGN_IN(::ExternalSignInFragment, ::ExternalSignInFragmentModel),
    SIGN_UP,
    FORGOT_PASSWORD,
    NETWORK_SEARCH,
    REQUEST_NETWORKS,
    ACCOUNT_MANAGEMENT,
    APPROVAL,
    NETWORK_CATEGORY,
    NETWORK_NAME,
    PAID_SCREENING_QUESTIONS,
    PRIVATE_SCREENING_QUESTIONS,
    WALLET_CONFIRMATION,
}
