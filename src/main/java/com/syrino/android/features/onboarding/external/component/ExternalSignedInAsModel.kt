package com.syrino.android.features.onboarding.external.component

import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** The "signed in as …" row of the onboarding, which leads to account management. */
class ExternalSignedInAsModel : BaseComponentModel()
