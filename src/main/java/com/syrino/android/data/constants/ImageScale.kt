/*
 * Maps the single image scale option to its string value.
 */
package com.syrino.android.data.constants

enum class ImageScale(val value: String) {
    FIT("fit"),
}
