package com.syrino.android.features.profile.components.button.style

import com.syrino.android.app.component.button.style.FillButtonStyle

class ShowSimilaritiesButtonStyle : FillButtonStyle() {
    override val buttonSize = 3
}
