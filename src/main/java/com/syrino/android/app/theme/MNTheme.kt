/*
 * Supplies Compose theme values. A static composition local holds the color set, MNTheme's invoke
 * picks the light or dark set from the system setting, and MNTheme.colors reads whichever set is
 * provided. Typography and spacing are fixed objects that do not vary with the theme.
 */
package com.syrino.android.app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syrino.android.app.models.colors.MNColor

data class MNThemeColors(
    val buttonColor: Color,
    val onButtonColor: Color,
    val textColor: Color,
    val iconColor: Color,
    val placeholderColor: Color,
    val onlineColor: Color,
)

class MNColors(val theme: MNThemeColors)

object MNTypography {
    val labelLarge = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Medium)
    val labelSmallBold = TextStyle(fontSize = 11.sp, lineHeight = 16.sp, fontWeight = FontWeight.Bold)
}

object MNSpaces {
    val spacing150 = 12.dp
    val spacing200 = 16.dp
}

private val LightColors = MNColors(
    MNThemeColors(
        buttonColor = Color(MNColor.color_5.argb),
        onButtonColor = Color(MNColor.white.argb),
        textColor = Color(MNColor.textPrimaryColor.argb),
        iconColor = Color(MNColor.textSecondaryColor.argb),
        placeholderColor = Color(MNColor.semantic_placeholder.argb),
        onlineColor = Color(0xFF34A853),
    )
)

/**
 * Dark colors start from the light set and override five of the six fields, so onlineColor is the
 * same in both.
 */
private val DarkColors = MNColors(
    LightColors.theme.copy(
        buttonColor = Color(0xFF8C9EFF),
        onButtonColor = Color(MNColor.black.argb),
        textColor = Color(MNColor.grey_1.argb),
        iconColor = Color(MNColor.iconMutedColor.argb),
        placeholderColor = Color(MNColor.grey_7.argb),
    )
)

/**
 * The default is LightColors, which is what colors returns for content placed outside MNTheme's
 * invoke.
 */
private val LocalColors = staticCompositionLocalOf { LightColors }

object MNTheme {
    val colors: MNColors
        /**
         * ReadOnlyComposable allows reading this getter without creating a group in the
         * composition.
         */
        @Composable @ReadOnlyComposable get() = LocalColors.current

    val newTypography = MNTypography

    val spaces = MNSpaces

    @Composable
    operator fun invoke(content: @Composable () -> Unit) {
        // Because the local is static, switching between the sets recomposes the whole content
        // subtree.
        val colors = if (isSystemInDarkTheme()) DarkColors else LightColors
        CompositionLocalProvider(LocalColors provides colors, content = content)
    }
}
