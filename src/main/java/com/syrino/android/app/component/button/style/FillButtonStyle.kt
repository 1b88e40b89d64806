/*
 * Open default button style with size code 1 and icon-to-text padding taken from a dimension
 * resource. Subclasses can override both.
 */
package com.syrino.android.app.component.button.style

import com.syrino.android.R
import com.syrino.android.app.models.dimensions.MNDimen

open class FillButtonStyle {
    open val buttonSize: Int = 1
    open val iconTextPadding: MNDimen = MNDimen.fromDimensionRes(R.dimen.pixel_16dp)
}
