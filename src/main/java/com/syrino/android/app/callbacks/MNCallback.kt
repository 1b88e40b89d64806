/*
 * Null-tolerant invokers. A null action or consumer is skipped, and a null responder returns the
 * given fallback instead of a response.
 */
package com.syrino.android.app.callbacks

object MNCallback {
    @JvmStatic
    fun safeInvoke(action: MNAction?) {
        action?.run()
    }

    @JvmStatic
    fun <T> safeInvoke(consumer: MNConsumer<in T>?, value: T) {
        consumer?.accept(value)
    }

    @JvmStatic
    fun <T, R> safeInvoke(responder: MNResponder<T, R>?, value: T, fallback: R): R =
        if (responder == null) fallback else responder.respond(value)
}
