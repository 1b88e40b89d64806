/*
 * Shared base for profile screens. SMALL_ICON_COLOR is recomputed on each read, with ifDarkLight
 * picking between white and the placeholder color.
 */
package com.syrino.android.features.profile.screens

import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.ui.fragments.component.FullComponentFragment

abstract class BaseProfileFragment : FullComponentFragment() {
    companion object {
        val SMALL_ICON_COLOR get() = ifDarkLight(MNColor.white, MNColor.semantic_placeholder)
    }
}
