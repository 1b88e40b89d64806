/*
 * External onboarding model for the wallet confirmation step. It passes the handler to the base
 * and only names WALLET_CONFIRMATION as its screen.
 */
package com.syrino.android.features.web3.screens

import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel as Base
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.presenters.utils.SubscriptionHandler

class ExternalWalletConfirmationModel(handler: SubscriptionHandler) : Base(handler) {
    override val screen = ExternalOnboardingScreen.WALLET_CONFIRMATION
}
