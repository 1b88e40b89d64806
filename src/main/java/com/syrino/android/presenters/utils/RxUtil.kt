package com.syrino.android.presenters.utils

import com.syrino.android.app.callbacks.MNConsumer

/** Callback helpers. */
object RxUtil {
    /** Ignores whatever it is given: for a success or error slot whose result is not needed. */
    @JvmStatic
    val emptyConsumer: MNConsumer<Any?> = MNConsumer { }
}
