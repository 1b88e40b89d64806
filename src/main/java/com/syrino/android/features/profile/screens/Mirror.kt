/*
 * Draws its content flipped horizontally in right-to-left layouts and unchanged in left-to-right
 * ones.
 */
package com.syrino.android.features.profile.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

@Composable
fun Mirror(content: @Composable () -> Unit, modifier: Modifier) {
    val rtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    // The flip is a draw-layer scale of -1, so the box's measured size and position stay the same.
    Box(modifier.graphicsLayer { if (rtl) scaleX = -1f }) { content() }
}
