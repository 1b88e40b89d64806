package com.syrino.android.app.component.button.style

import com.syrino.android.R
import com.syrino.android.app.models.dimensions.MNDimen

/** The filled (primary) button look: its size, 1 (large) to 3 (compact), and icon-to-text padding. */
open class FillButtonStyle {
    open val buttonSize: Int = 1
    open val iconTextPadding: MNDimen = MNDimen.fromDimensionRes(R.dimen.pixel_16dp)
}
