package com.syrino.android.utils

import com.syrino.android.app.navigation.commands.NavigateToSpace
import com.syrino.android.contexts.MBApplication

/** Hands [command] to the main activity, which carries it out. */
fun sendNavigationCommand(command: NavigateToSpace) = MBApplication.mainActivity.navigate(command)
