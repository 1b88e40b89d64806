/*
 * Avatar sizes and the data that AvatarComponent draws. Initials default to empty and are used
 * only when the main image URL is empty.
 */
package com.syrino.android.ui.compose.components.avatar

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syrino.android.ui.compose.components.avatar.single.SingleAvatarIndicator
import com.syrino.android.ui.compose.components.image.ImageModel

enum class AvatarSize(val size: Dp) { SMALL(32.dp), LARGE(96.dp) }

data class AvatarModel(
    val imageModels: List<ImageModel>,
    val count: Int,
    val image: ImageModel,
    val indicator: SingleAvatarIndicator,
    val initials: String = "",
)
