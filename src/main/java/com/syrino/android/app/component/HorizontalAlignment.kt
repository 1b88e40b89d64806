package com.syrino.android.app.component

import android.view.Gravity

/** Horizontal anchors of a component, as android.view.Gravity values. */
enum class HorizontalAlignment(val gravity: Int) {
    CENTER(Gravity.CENTER_HORIZONTAL),
}
