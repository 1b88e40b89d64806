/*
 * Wraps the navigator's back handling as a reusable no-argument callback object.
 */
package com.syrino.android.features.profile.screens

import com.syrino.android.app.navigation.FragmentNavigator

object BackPressedAction : () -> Unit {
    override fun invoke() {
        FragmentNavigator.handleBackPressed()
    }
}
