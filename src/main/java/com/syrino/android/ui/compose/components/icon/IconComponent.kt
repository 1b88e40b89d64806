/*
 * Draws a drawable resource with its resolved description, tinted with the theme icon color
 * regardless of the drawable's own colors. The modifier is passed straight to Image.
 */
package com.syrino.android.ui.compose.components.icon

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import com.syrino.android.app.theme.MNTheme

@Composable
fun IconComponent(model: IconModel, modifier: Modifier = Modifier) {
    Image(
        painterResource(model.iconRes),
        model.description.get(LocalContext.current),
        modifier,
        colorFilter = ColorFilter.tint(MNTheme.colors.theme.iconColor),
    )
}
