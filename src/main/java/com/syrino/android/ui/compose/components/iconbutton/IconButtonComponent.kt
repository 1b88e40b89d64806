/*
 * Draws a circular tappable box of the model's size, for example 40dp for Small, with the icon
 * centered inside.
 */
package com.syrino.android.ui.compose.components.iconbutton

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.syrino.android.ui.compose.components.icon.IconComponent
import com.syrino.android.ui.compose.components.icon.IconModel

@Composable
fun IconButtonComponent(model: IconButtonModel) {
    Box(
        Modifier.size(model.size.size).clip(CircleShape).clickable(onClick = model.onClick),
        contentAlignment = Alignment.Center,
    ) {
        IconComponent(IconModel(model.iconRes, model.contentDescription))
    }
}
