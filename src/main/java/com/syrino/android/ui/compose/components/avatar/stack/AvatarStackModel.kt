package com.syrino.android.ui.compose.components.avatar.stack

import com.syrino.android.ui.compose.components.avatar.single.SingleAvatarModel

/** One avatar of a stack; [shouldAnimateImageUpdate] fades its new image in. */
data class AvatarStackItem(val avatar: SingleAvatarModel, val shouldAnimateImageUpdate: Boolean)

/** The avatars of a stack, first on top. */
class AvatarStackModel(val avatarItems: List<AvatarStackItem>)
