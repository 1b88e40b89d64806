/*
 * An unspecified color tells TextComponent to use the theme text color.
 */
package com.syrino.android.ui.compose.components.text

import androidx.compose.ui.graphics.Color
import com.syrino.android.app.models.strings.MNString

data class TextModel(val text: MNString, val color: Color = Color.Unspecified)
