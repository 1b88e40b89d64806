/*
 * Border and text colors for one visual state of an EditComponent.
 */
package com.syrino.android.app.component.edit

import com.syrino.android.app.models.colors.MNColor

open class EditComponentStyle(val borderColor: MNColor, val textColor: MNColor)
