/*
 * Lists the onboarding screens. Each has an optional fragment factory, used when a strategy shows
 * the screen, and an optional view model factory, used by Strategy.createViewModel. Showing a
 * screen with no fragment factory, such as APPROVAL, pushes nothing and adds no back press.
 */
package com.syrino.android.features.onboarding.external.models.constants

import androidx.fragment.app.Fragment
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel
import com.syrino.android.features.onboarding.external.screens.*
import com.syrino.android.features.onboarding.external.screens.authentication.forgotpassword.ExternalForgotPasswordFragment
import com.syrino.android.features.onboarding.external.screens.authentication.signup.ExternalSignUpFragment
import com.syrino.android.features.onboarding.external.screens.searchnetwork.ExternalNetworkSearchFragment
import com.syrino.android.features.onboarding.external.screens.user.questions.ExternalScreeningQuestionsFragment
import com.syrino.android.features.onboarding.external.screens.authentication.signin.ExternalSignInFragment
import com.syrino.android.features.onboarding.external.screens.authentication.signin.ExternalSignInFragmentModel
import com.syrino.android.presenters.utils.SubscriptionHandler

enum class ExternalOnboardingScreen(
    val createFragment: (() -> Fragment)? = null,
    val createViewModel: ((SubscriptionHandler) -> BaseExternalOnboardingComponentFragmentModel)? = null
) {
    /**
     * The only entry given a view model factory, so it is the only screen Strategy.createViewModel
     * accepts.
     */
    SIGN_IN(::ExternalSignInFragment, ::ExternalSignInFragmentModel),
    SIGN_UP(::ExternalSignUpFragment),
    FORGOT_PASSWORD(::ExternalForgotPasswordFragment),
    NETWORK_SEARCH(::ExternalNetworkSearchFragment),
    REQUEST_NETWORKS,
    ACCOUNT_MANAGEMENT,
    APPROVAL,
    NETWORK_CATEGORY(::ExternalNetworkCategoryFragment),
    NETWORK_NAME(::ExternalNetworkNameFragment),
    PAID_SCREENING_QUESTIONS,
    PRIVATE_SCREENING_QUESTIONS(::ExternalScreeningQuestionsFragment),
    WALLET_CONFIRMATION,
}
