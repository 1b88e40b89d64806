/*
 * An edit style with the same colors that createEditModel uses for its default style.
 */
package com.syrino.android.features.onboarding.external.screens.authentication.signin

import com.syrino.android.app.component.edit.EditComponentStyle
import com.syrino.android.app.models.colors.MNColor

class DefaultPasswordComponentStyle : EditComponentStyle(MNColor.white_alpha15, MNColor.white)
