package com.syrino.android.models.utils

import com.syrino.android.app.managers.AppUtil

/** URL helpers. */
object UrlUtil {
    /** The URL without its query string and fragment. */
    @JvmStatic
    fun stripAllQueries(url: String): String = url.substringBefore('#').substringBefore('?')

    /** Opens [url] in the browser. */
    @JvmStatic
    fun handleUrl(url: String) = AppUtil.launchBrowser(url)
}
