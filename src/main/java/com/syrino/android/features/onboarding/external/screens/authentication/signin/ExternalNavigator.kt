/*
 * Builds an action that, each time it runs, pushes the SIGN_UP strategy onto whichever navigator
 * ExternalOnboarding holds at that moment.
 */
package com.syrino.android.features.onboarding.external.screens.authentication.signin

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy

object ExternalNavigator {
    fun navigateToSignUpFragmentAction() = MNAction { ExternalOnboarding.navigator.beginStrategy(ExternalOnboardingStrategy.SIGN_UP) }
}
