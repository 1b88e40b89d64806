/*
 * lastOrNull returns null both for an empty list and for a trailing null element.
 */
package com.syrino.android.presenters.utils

object HackUtil {
    @JvmStatic
    fun last(list: List<*>): Any? = list.lastOrNull()

    @JvmStatic
    fun isNullOrEmpty(collection: Collection<*>?): Boolean = collection.isNullOrEmpty()
}
