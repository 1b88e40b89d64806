/*
 * Renders resolved MNString text with the given style, which defaults to labelLarge. The model's
 * color, or the theme text color when it is unspecified, always replaces the style's own color.
 */
package com.syrino.android.ui.compose.components.text

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import com.syrino.android.app.theme.MNTheme

@Composable
fun TextComponent(
    model: TextModel,
    modifier: Modifier = Modifier,
    style: TextStyle = MNTheme.newTypography.labelLarge,
) {
    val color = model.color.takeOrElse { MNTheme.colors.theme.textColor }
    BasicText(model.text.get(LocalContext.current), modifier, style.copy(color = color))
}
