/*
 * Base model for social sign-in screens. It holds the subscription handler and an in-progress
 * flag, and it navigates back. Subclasses decide what happens when membership status refreshes or
 * fails.
 */
package com.syrino.android.features.onboarding.external.screens.authentication.social

import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.CommandError
import com.syrino.android.presenters.utils.SubscriptionHandler

abstract class BaseExternalSocialAuthFragmentModel(val handler: SubscriptionHandler) {
    /**
     * Plain mutable flag; subclasses and fragments set it, and nothing here resets it.
     */
    var isAuthenticating = false

    abstract fun onMembershipStatusRefreshed(animate: Boolean)

    abstract fun onMembershipStatusError(error: CommandError)

    fun goBack() = FragmentNavigator.handleBackPressed()
}
