package com.syrino.android.ui.compose.components.collapsingtoolbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/** How far a collapsing toolbar has collapsed: 0 open, 1 collapsed. */
class CollapsingToolbarLayoutState {
    var collapsedFraction by mutableFloatStateOf(0f)
}

@Composable
fun rememberCollapsingToolbarLayoutState() = remember { CollapsingToolbarLayoutState() }
