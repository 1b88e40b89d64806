package com.syrino.android.ui.utils

import android.view.View

/** View visibility helpers. */
object ViewHelper {
    /** Shows the views when [show] holds, else removes them from the layout. */
    @JvmStatic
    fun toggleViews(show: Boolean, vararg views: View) = views.forEach { it.visibility = if (show) View.VISIBLE else View.GONE }
}
