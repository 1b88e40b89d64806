package com.syrino.android.app.navigation.commands

/** A navigation request, sent on the main activity's navigation bus and carried out by it in order. */
interface NavigationCommand {
    fun navigate()
}
