/*
 * A plain class, so AvatarStack's LaunchedEffect key changes with every new instance, even when
 * the items are equal.
 */
package com.syrino.android.ui.compose.components.avatar.stack

import com.syrino.android.ui.compose.components.avatar.single.SingleAvatarModel

data class AvatarStackItem(val avatar: SingleAvatarModel, val shouldAnimateImageUpdate: Boolean)

class AvatarStackModel(val avatarItems: List<AvatarStackItem>)
