/*
 * Data for IconButtonComponent, where Small is 40dp. As a data class, its equality also compares
 * the onClick lambda.
 */
package com.syrino.android.ui.compose.components.iconbutton

import androidx.annotation.DrawableRes
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syrino.android.app.models.strings.MNString

enum class IconButtonSize(val size: Dp) { Small(40.dp) }

enum class IconButtonStyle { Default }

data class IconButtonModel(
    @DrawableRes val iconRes: Int,
    val contentDescription: MNString,
    val size: IconButtonSize,
    val style: IconButtonStyle,
    val onClick: () -> Unit,
)
