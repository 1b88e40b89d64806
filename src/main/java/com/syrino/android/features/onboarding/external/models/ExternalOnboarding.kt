/*
 * Holds the onboarding flow's shared state: a navigator, and the credentials that screens write
 * into. The navigator keeps a stack of strategies, each an ordered run of screens, and each
 * strategy counts the fragments it pushed. When goForward runs past the last screen, the strategy
 * is popped with one back press per counted fragment, which returns to the screen beneath. begin
 * resets both objects and starts SIGN_IN; showApprovalStrategy starts a strategy at APPROVAL and
 * advances it when its dialog closes.
 */
package com.syrino.android.features.onboarding.external.models

import androidx.annotation.StringRes
import app.actions.TaggedAction
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.ui.handlers.ClickHandler
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.features.onboarding.external.screens.authentication.signin.ExternalSignInFragmentModel
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.todo.base.BaseComponentModel
import com.syrino.android.ui.dialogs.SmallDialog
import com.syrino.android.ui.dialogs.SmallDialogBuilder

object ExternalOnboarding {
    var navigator = ExternalOnboardingNavigator()
        private set
    var userCredentials = UserCredentials()
        private set

    fun begin() {
        navigator = ExternalOnboardingNavigator()
        userCredentials = UserCredentials()
        navigator.beginStrategy(ExternalOnboardingStrategy.SIGN_IN)
    }

    fun showApprovalStrategy(strategy: ExternalOnboardingStrategy, @StringRes titleTemplate: Int, @StringRes buttonText: Int) {
        // APPROVAL has no fragment, so nothing is pushed and shown stays 0. For COMPLETION,
        // dismissing the dialog then finds no next screen and pops the strategy with no back
        // presses.
        navigator.beginStrategy(strategy, ExternalOnboardingScreen.APPROVAL)
        SmallDialogBuilder(SmallDialog().apply { addOnDismissListener { navigator.currentStrategy.goForward() } })
            .withTitle(MNString.fromStringRes(titleTemplate, AppSession.network?.name.orEmpty()))
            .withGutter(ActionWithTitle(buttonText))
            .show()
    }

    fun navigateToForgotPasswordHandler() = ForgotPasswordHandler()

    class ForgotPasswordHandler : ClickHandler {
        private var signIn: ExternalSignInFragmentModel? = null

        fun setTag(signIn: ExternalSignInFragmentModel) = apply { this.signIn = signIn }

        override fun onAction(model: BaseComponentModel) {
            signIn?.let { TaggedAction(it, it.handler, 3).run() }
        }
    }
}

class ExternalOnboardingNavigator {
    private val strategies = ArrayList<Strategy>()

    /**
     * last() throws NoSuchElementException while no strategy has begun.
     */
    val currentStrategy: Strategy
        get() = strategies.last()

    fun beginStrategy(strategy: ExternalOnboardingStrategy, screen: ExternalOnboardingScreen = strategy.screens.first()) {
        strategies += Strategy(strategy)
        currentStrategy.show(screen)
    }

    /**
     * Example: a LAUNCH_MULTI_TENANT strategy that showed all three of its screens pops with three
     * back presses.
     */
    fun popCurrentStrategy() = repeat(strategies.removeAt(strategies.lastIndex).shown) { FragmentNavigator.handleBackPressed() }

    inner class Strategy(val strategy: ExternalOnboardingStrategy) {
        lateinit var screen: ExternalOnboardingScreen
            private set
        internal var shown = 0

        internal fun show(screen: ExternalOnboardingScreen) {
            this.screen = screen
            screen.createFragment?.let {
                FragmentNavigator.showFragment(it())
                shown++
            }
        }

        /**
         * A screen missing from the list gives indexOf -1, so the next index is 0 and the first
         * screen is shown.
         */
        fun goForward() = strategy.screens.getOrNull(strategy.screens.indexOf(screen) + 1)?.let(::show) ?: popCurrentStrategy()

        /**
         * Throws NullPointerException for a screen without a view model factory; of the listed
         * screens, only SIGN_IN has one.
         */
        fun createViewModel(fragment: SubscriptionHandler, screen: ExternalOnboardingScreen) = screen.createViewModel!!(fragment)
    }
}
