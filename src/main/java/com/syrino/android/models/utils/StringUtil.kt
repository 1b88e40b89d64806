/*
 * Checks the whole string against the PatternsCompat email pattern, so partial matches fail.
 */
package com.syrino.android.models.utils

import androidx.core.util.PatternsCompat

object StringUtil {
    @JvmStatic
    fun isValidEmailAddress(text: String): Boolean = PatternsCompat.EMAIL_ADDRESS.matcher(text).matches()
}
