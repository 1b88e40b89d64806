/*
 * Cuts the fragment first and then the query, so "p?x=1#y" becomes "p". handleUrl passes URLs to
 * AppUtil.launchBrowser.
 */
package com.syrino.android.models.utils

import com.syrino.android.app.managers.AppUtil

object UrlUtil {
    @JvmStatic
    fun stripAllQueries(url: String): String = url.substringBefore('#').substringBefore('?')

    @JvmStatic
    fun handleUrl(url: String) = AppUtil.launchBrowser(url)
}
