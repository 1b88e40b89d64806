/*
 * Public composable that passes its content and modifier straight through to Mirror.
 */
package com.syrino.android.features.profile.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun MirrorComposable(content: @Composable () -> Unit, modifier: Modifier) {
    Mirror(content, modifier)
}
