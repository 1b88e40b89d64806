/*
 * Defines a single navigate action, which MainActivity runs for each command it reads from its
 * navigation channel.
 */
package com.syrino.android.app.navigation.commands

interface NavigationCommand {
    fun navigate()
}
