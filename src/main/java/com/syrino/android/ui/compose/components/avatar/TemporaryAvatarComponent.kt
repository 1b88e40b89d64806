/*
 * Draws text centered in a square of the given size, optionally on a circular button-colored
 * surface with on-button text.
 */
package com.syrino.android.ui.compose.components.avatar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.ui.compose.components.text.TextComponent
import com.syrino.android.ui.compose.components.text.TextModel

@Composable
fun TemporaryAvatarComponent(text: String, size: Dp, modifier: Modifier, surfaceVisible: Boolean) {
    val colors = MNTheme.colors.theme
    // Without the surface there is no background, and the text uses the theme's plain text color.
    val surface = if (surfaceVisible) Modifier.background(colors.buttonColor, CircleShape) else Modifier
    Box(modifier.size(size).then(surface), contentAlignment = Alignment.Center) {
        TextComponent(
            TextModel(MNString.fromString(text), if (surfaceVisible) colors.onButtonColor else colors.textColor),
            style = TextStyle(fontSize = with(LocalDensity.current) { (size * 0.4f).toSp() }, fontWeight = FontWeight.Bold),
        )
    }
}
