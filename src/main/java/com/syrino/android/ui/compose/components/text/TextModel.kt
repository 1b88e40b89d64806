package com.syrino.android.ui.compose.components.text

import androidx.compose.ui.graphics.Color
import com.syrino.android.app.models.strings.MNString

/** A text and its colour; an unspecified colour takes the theme's text colour. */
data class TextModel(val text: MNString, val color: Color = Color.Unspecified)
