/*
 * Chooses between two values by whether the application's current configuration has night mode on;
 * undefined night mode counts as light.
 */
package com.syrino.android.extensions

import android.content.res.Configuration
import com.syrino.android.contexts.MBApplication

fun <T> ifDarkLight(dark: T, light: T): T {
    val mode = MBApplication.getContext().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    return if (mode == Configuration.UI_MODE_NIGHT_YES) dark else light
}
