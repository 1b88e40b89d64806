/*
 * Fixed color pairs for the focused, success and warning states of the onboarding edit fields; all
 * three use white as the second color.
 */
package com.syrino.android.features.onboarding.external.component.edit

import com.syrino.android.app.component.edit.EditComponentStyle
import com.syrino.android.app.models.colors.MNColor

class ExternalEditComponentFocusedStyle : EditComponentStyle(MNColor.white, MNColor.white)

class ExternalEditComponentSuccessStyle : EditComponentStyle(MNColor.color_5, MNColor.white)

class ExternalEditComponentWarningStyle : EditComponentStyle(MNColor.red, MNColor.white)
