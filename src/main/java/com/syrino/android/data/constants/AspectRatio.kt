/*
 * Lists the supported aspect ratios as width over height; HD is 16/9, about 1.78.
 */
package com.syrino.android.data.constants

enum class AspectRatio(val ratio: Float) {
    SQUARE(1f),
    HD(16f / 9f),
}
