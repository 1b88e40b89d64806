package com.syrino.android.features.profile.components.button.style

import com.syrino.android.app.component.button.style.FillButtonStyle

/** The compact "show similarities" button. */
class ShowSimilaritiesButtonStyle : FillButtonStyle() {
    override val buttonSize = 3
}
