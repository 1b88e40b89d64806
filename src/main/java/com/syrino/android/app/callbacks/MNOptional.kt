package com.syrino.android.app.callbacks

import java.io.Serializable

/** A result that may be empty, such as a photo the user may not have chosen. */
class MNOptional(val value: Any?) : Serializable {
    val isPresent: Boolean
        get() = value != null
}
