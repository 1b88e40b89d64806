package com.syrino.android.features.onboarding.external.models

import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy

/** External onboarding (before entering a network): its navigator runs one strategy at a time. */
object ExternalOnboarding {
    val navigator = Navigator()

    class Navigator {
        var currentStrategy: ExternalOnboardingStrategy? = null
            private set

        fun beginStrategy(strategy: ExternalOnboardingStrategy) {
            currentStrategy = strategy
        }
    }
}
