/*
 * Offers a navigation command to the main activity's navigation bus without suspending.
 */
package com.syrino.android.utils

import com.syrino.android.app.navigation.commands.NavigationCommand
import com.syrino.android.contexts.MBApplication

fun sendNavigationCommand(command: NavigationCommand) {
    MBApplication.mainActivity.navigationBus.trySend(command)
}
