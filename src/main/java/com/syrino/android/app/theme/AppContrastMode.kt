package com.syrino.android.app.theme

import com.syrino.android.app.models.colors.MNColor

/** Contrast modes a screen can be shown in, with their background. */
enum class AppContrastMode(val background: MNColor) {
    LIGHT(MNColor.white),
    DARK(MNColor.onboarding_background),
}
