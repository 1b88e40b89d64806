/*
 * Writes a boolean into the private preferences file FILE through the application context; apply
 * saves it without waiting for the disk write.
 */
package com.syrino.android.models.utils

import android.content.Context
import com.syrino.android.contexts.MBApplication

object SharedPrefUtil {
    private const val FILE = "syrino"

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        MBApplication.getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply()
    }
}
