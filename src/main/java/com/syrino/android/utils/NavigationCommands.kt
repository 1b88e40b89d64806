package com.syrino.android.utils

import com.syrino.android.app.navigation.commands.NavigationCommand
import com.syrino.android.contexts.MBApplication

/** Hands [command] to the main activity, which carries it out on the main thread. */
fun sendNavigationCommand(command: NavigationCommand) {
    MBApplication.mainActivity.navigationBus.trySend(command)
}
