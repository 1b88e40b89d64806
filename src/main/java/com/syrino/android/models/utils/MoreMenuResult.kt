/*
 * Wraps one int code in a Serializable object that can only be built through create.
 */
package com.syrino.android.models.utils

import java.io.Serializable

class MoreMenuResult private constructor(val code: Int) : Serializable {
    companion object {
        @JvmStatic
        fun create(code: Int): MoreMenuResult = MoreMenuResult(code)
    }
}
