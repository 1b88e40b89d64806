package com.syrino.android.app.component.edit

import com.syrino.android.app.models.colors.MNColor

/** The look of an edit field in one state: its border colour and the colour of its text. */
open class EditComponentStyle(val borderColor: MNColor, val textColor: MNColor)
