package com.syrino.android.data.constants

/** Named aspect ratios, as height / width. */
enum class AspectRatio(val ratio: Float) {
    HD(9f / 16f),
}
