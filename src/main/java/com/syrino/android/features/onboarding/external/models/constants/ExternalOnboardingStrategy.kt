package com.syrino.android.features.onboarding.external.models.constants

/** A series of external onboarding screens. */
enum class ExternalOnboardingStrategy {
    ACCOUNT_MANAGEMENT,
}
