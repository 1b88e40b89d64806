/*
 * A button model that starts with the "next" string as its text and exposes markIdle as
 * markNextButtonIdle.
 */
package com.syrino.android.features.onboarding.external.component

import com.syrino.android.R
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.models.strings.MNString

class ExternalOnboardingFooterModel : ButtonModel() {
    init {
        buttonText = MNString.fromStringRes(R.string.next)
    }

    fun markNextButtonIdle() = markIdle()
}
