/*
 * Each strategy is the ordered run of screens that the navigator walks with goForward, starting at
 * the first screen unless told otherwise.
 */
package com.syrino.android.features.onboarding.external.models.constants

import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen.APPROVAL
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen.NETWORK_SEARCH

enum class ExternalOnboardingStrategy(vararg val screens: ExternalOnboardingScreen) {
    SIGN_IN(ExternalOnboardingScreen.SIGN_IN),
    SIGN_UP(ExternalOnboardingScreen.SIGN_UP),
    FORGOT_PASSWORD(ExternalOnboardingScreen.FORGOT_PASSWORD),
    ACCOUNT_MANAGEMENT(ExternalOnboardingScreen.ACCOUNT_MANAGEMENT),
    COMPLETION(APPROVAL),
    LAUNCH_MULTI_TENANT(NETWORK_SEARCH, ExternalOnboardingScreen.PRIVATE_SCREENING_QUESTIONS, ExternalOnboardingScreen.SIGN_IN),
    NETWORK_SIGN_UP(ExternalOnboardingScreen.SIGN_UP),
    /**
     * Same screen as SIGN_IN, but the base fragment hides the close icon only under SIGN_IN, so it
     * is shown here.
     */
    NETWORK_SIGN_IN(ExternalOnboardingScreen.SIGN_IN),
    REQUEST_NETWORKS(ExternalOnboardingScreen.REQUEST_NETWORKS),
    NETWORK_CREATION(ExternalOnboardingScreen.NETWORK_CATEGORY, ExternalOnboardingScreen.NETWORK_NAME),
}
