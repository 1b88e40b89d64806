package com.syrino.android.presenters.utils

/** Collection helpers. */
object HackUtil {
    @JvmStatic
    fun last(list: List<*>): Any? = list.lastOrNull()

    @JvmStatic
    fun isNullOrEmpty(collection: Collection<*>?): Boolean = collection.isNullOrEmpty()
}
