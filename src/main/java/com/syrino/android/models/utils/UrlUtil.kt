package com.syrino.android.models.utils

/**
 * URL helpers.
 */
object UrlUtil {
    /** The URL without its query string and fragment. */
    @JvmStatic
    fun stripAllQueries(url: String): String = url.substringBefore('#').substringBefore('?')
}
