package com.syrino.android.app.callbacks

/** Runs a callback that may be null. */
object MNCallback {
    @JvmStatic
    fun safeInvoke(action: MNAction?) {
        action?.run()
    }

    @JvmStatic
    fun <T> safeInvoke(consumer: MNConsumer<in T>?, value: T) {
        consumer?.accept(value)
    }

    /** The responder's answer, or [fallback] when there is no responder. */
    @JvmStatic
    fun <T, R> safeInvoke(responder: MNResponder<T, R>?, value: T, fallback: R): R =
        if (responder == null) fallback else responder.respond(value)
}
