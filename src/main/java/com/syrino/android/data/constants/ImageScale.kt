package com.syrino.android.data.constants

/** How a resized image fits the requested size. */
enum class ImageScale(val value: String) {
    FIT("fit"),
}
