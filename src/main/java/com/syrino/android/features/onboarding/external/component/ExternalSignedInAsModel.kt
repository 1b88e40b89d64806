package com.syrino.android.features.onboarding.external.component

import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** State of the "signed in as" row of external onboarding. */
class ExternalSignedInAsModel : BaseComponentModel()
