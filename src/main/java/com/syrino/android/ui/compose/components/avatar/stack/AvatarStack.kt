/*
 * Shows a row of small circular avatars overlapping by 8dp. The list starts empty and is filled
 * only by the TaggedAction launched for each model. A new model restarts that effect, while the
 * remembered list stays in place.
 */
package com.syrino.android.ui.compose.components.avatar.stack

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.actions.TaggedAction
import com.syrino.android.ui.compose.components.avatar.AvatarSize
import com.syrino.android.ui.compose.components.image.ImageComponent

@Composable
fun AvatarStack(model: AvatarStackModel) {
    val items = remember { mutableStateListOf<AvatarStackItem>() }
    LaunchedEffect(model) { TaggedAction(items, model, 22).run() }
    Row(horizontalArrangement = Arrangement.spacedBy(-AvatarSize.SMALL.size / 4)) {
        items.forEach { ImageComponent(it.avatar.imageModel, AvatarSize.SMALL.size, Modifier.clip(CircleShape)) }
    }
}
