/*
 * One avatar image plus an indicator. AvatarComponent draws a dot only for Online.
 */
package com.syrino.android.ui.compose.components.avatar.single

import com.syrino.android.ui.compose.components.image.ImageModel

enum class SingleAvatarIndicator { None, Online }

data class SingleAvatarModel(val imageModel: ImageModel, val indicator: SingleAvatarIndicator)
