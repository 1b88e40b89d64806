/*
 * Lists the contrast modes, each paired with a background color.
 */
package com.syrino.android.app.theme

import com.syrino.android.app.models.colors.MNColor

enum class AppContrastMode(val background: MNColor) {
    LIGHT(MNColor.white),
    DARK(MNColor.onboarding_background),
}
