/*
 * Named app colors stored as packed ARGB ints, read through argb by components such as
 * ButtonComponent and EditComponent.
 */
package com.syrino.android.app.models.colors

import androidx.annotation.ColorInt

@Suppress("EnumEntryName")
enum class MNColor(@ColorInt val argb: Int) {
    white(0xFFFFFFFF.toInt()),
    black(0xFF000000.toInt()),
    /**
     * Alpha is the top byte, so this color is fully transparent. Literals above 0x7FFFFFFF are
     * Long in Kotlin and need toInt to wrap into Int.
     */
    black_alpha0(0x00000000),
    white_alpha15(0x26FFFFFF),
    white_alpha50(0x80FFFFFF.toInt()),
    color_5(0xFF3D5AFE.toInt()),
    red(0xFFE53935.toInt()),
    grey_1(0xFFF5F5F5.toInt()),
    grey_3(0xFFE0E0E0.toInt()),
    grey_4(0xFFBDBDBD.toInt()),
    grey_7(0xFF616161.toInt()),
    semantic_placeholder(0xFFDADCE0.toInt()),
    textPrimaryColor(0xFF202124.toInt()),
    textSecondaryColor(0xFF5F6368.toInt()),
    iconMutedColor(0xFF9AA0A6.toInt()),
    borderColor(0xFFDADCE0.toInt()),
    onboarding_background(0xFF1A1C3A.toInt()),
}
