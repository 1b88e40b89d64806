/*
 * Sets each given view to VISIBLE or to GONE, and GONE also frees the view's layout space.
 */
package com.syrino.android.ui.utils

import android.view.View

object ViewHelper {
    @JvmStatic
    fun toggleViews(show: Boolean, vararg views: View) = views.forEach { it.visibility = if (show) View.VISIBLE else View.GONE }
}
