/*
 * Holds a collapse fraction in snapshot state, so readers recompose when it changes. The
 * remembered instance survives recomposition but not activity recreation.
 */
package com.syrino.android.ui.compose.components.collapsingtoolbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

class CollapsingToolbarLayoutState {
    var collapsedFraction by mutableFloatStateOf(0f)
}

@Composable
fun rememberCollapsingToolbarLayoutState() = remember { CollapsingToolbarLayoutState() }
