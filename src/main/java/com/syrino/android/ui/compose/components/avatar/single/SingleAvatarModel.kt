package com.syrino.android.ui.compose.components.avatar.single

import com.syrino.android.ui.compose.components.image.ImageModel

/** The presence mark drawn on an avatar. */
enum class SingleAvatarIndicator { None, Online }

/** One avatar: its image and presence mark. */
data class SingleAvatarModel(val imageModel: ImageModel, val indicator: SingleAvatarIndicator)
