/*
 * Serializable holder of a possibly null value; isPresent reports whether that value is non-null.
 */
package com.syrino.android.app.callbacks

import java.io.Serializable

class MNOptional(val value: Any?) : Serializable {
    val isPresent: Boolean
        get() = value != null
}
