/*
 * coerceIn throws IllegalArgumentException when min is greater than max.
 */
package com.syrino.android.presenters.utils

object MathUtil {
    fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}
