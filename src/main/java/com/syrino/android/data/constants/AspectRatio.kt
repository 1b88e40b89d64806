package com.syrino.android.data.constants

/** Named aspect ratios (width / height). */
enum class AspectRatio(val ratio: Float) {
    SQUARE(1f),
    HD(16f / 9f),
}
