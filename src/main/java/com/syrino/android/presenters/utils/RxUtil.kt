/*
 * A shared consumer that ignores its argument, used as a default callback.
 */
package com.syrino.android.presenters.utils

import com.syrino.android.app.callbacks.MNConsumer

object RxUtil {
    @JvmStatic
    val emptyConsumer: MNConsumer<Any?> = MNConsumer { }
}
