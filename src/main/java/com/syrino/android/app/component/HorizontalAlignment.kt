/*
 * Horizontal placement options, each mapped to an Android Gravity value that ButtonComponent
 * applies to its layout params.
 */
package com.syrino.android.app.component

import android.view.Gravity

enum class HorizontalAlignment(val gravity: Int) {
    CENTER(Gravity.CENTER_HORIZONTAL),
}
