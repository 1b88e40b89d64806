package com.syrino.android.features.onboarding.external.screens.authentication.signin

import com.syrino.android.app.component.edit.EditComponentStyle
import com.syrino.android.app.models.colors.MNColor

/** The password field of the sign-in screen at rest. */
class DefaultPasswordComponentStyle : EditComponentStyle(MNColor.white_alpha15, MNColor.white)
