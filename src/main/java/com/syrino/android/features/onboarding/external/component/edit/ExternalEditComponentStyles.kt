package com.syrino.android.features.onboarding.external.component.edit

import com.syrino.android.app.component.edit.EditComponentStyle
import com.syrino.android.app.models.colors.MNColor

/** An onboarding field while it has focus. */
class ExternalEditComponentFocusedStyle : EditComponentStyle(MNColor.white, MNColor.white)

/** An onboarding field filled in. */
class ExternalEditComponentSuccessStyle : EditComponentStyle(MNColor.color_5, MNColor.white)

/** An onboarding field in error. */
class ExternalEditComponentWarningStyle : EditComponentStyle(MNColor.red, MNColor.white)
