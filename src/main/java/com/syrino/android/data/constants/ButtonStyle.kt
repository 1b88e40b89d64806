/*
 * Pairs each button style with a background and a foreground color; a null background means none
 * is given.
 */
package com.syrino.android.data.constants

import com.syrino.android.app.models.colors.MNColor

enum class ButtonStyle(val background: MNColor?, val foreground: MNColor) {
    LIVE_BUTTON(MNColor.red, MNColor.white),
    TEXT_SPACE(null, MNColor.color_5),
    FILL_WHITE_NETWORK(MNColor.white, MNColor.color_5),
}
