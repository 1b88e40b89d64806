/*
 * A drawable resource plus the description that IconComponent resolves for accessibility.
 */
package com.syrino.android.ui.compose.components.icon

import androidx.annotation.DrawableRes
import com.syrino.android.app.models.strings.MNString

data class IconModel(@DrawableRes val iconRes: Int, val description: MNString)
