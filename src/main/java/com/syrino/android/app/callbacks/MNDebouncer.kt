/*
 * Wraps consumers so that a call is dropped if it arrives within 500 ms of the last accepted call.
 */
package com.syrino.android.app.callbacks

import android.os.SystemClock
import java.io.Serializable

class MNDebouncer : Serializable {
    private var lastAccepted = 0L

    fun <T> debouncedConsumer(consumer: MNConsumer<T>): MNConsumer<T> = MNConsumer { value ->
        val now = SystemClock.elapsedRealtime()
        // Every consumer made by one debouncer shares lastAccepted, and the first call always
        // passes. For example, calls at 1000 ms, 1300 ms and 1500 ms run the first and third: 300
        // is under the window, and 500 meets it.
        if (lastAccepted == 0L || now - lastAccepted >= WINDOW_MS) {
            lastAccepted = now
            consumer.acceptThrows(value)
        }
    }

    companion object {
        private const val WINDOW_MS = 500L
    }
}
