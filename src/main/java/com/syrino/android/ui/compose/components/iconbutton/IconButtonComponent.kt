package com.syrino.android.ui.compose.components.iconbutton

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.*
import androidx.compose.ui.draw.clip
import com.syrino.android.ui.compose.components.icon.*

/** The model's icon centred in a round touch area of its size; a tap runs its onClick. */
@Composable
fun IconButtonComponent(model: IconButtonModel) {
    Box(
        Modifier.size(model.size.size).clip(CircleShape).clickable(onClick = model.onClick),
        contentAlignment = Alignment.Center,
    ) {
        IconComponent(IconModel(model.iconRes, model.contentDescription))
    }
}
