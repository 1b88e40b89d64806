package com.syrino.android.models.utils

import java.io.Serializable

/** What a more-menu action ended with; 8 is "reported". */
class MoreMenuResult private constructor(val code: Int) : Serializable {
    companion object {
        @JvmStatic
        fun create(code: Int): MoreMenuResult = MoreMenuResult(code)
    }
}
