/*
 * Carries a request to open a space by id, with options to clear the back stack and to receive
 * success or error callbacks. MainActivity.navigate performs the fetch and fragment choice.
 */
package com.syrino.android.app.navigation.commands

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.contexts.MBApplication

class NavigateToSpace(
    val id: Long,
    val clearBackStack: Boolean = false,
    val onSuccess: MNAction? = null,
    val onError: MNConsumer<in CommandError>? = null
) : NavigationCommand {
    /**
     * Throws if no main activity is registered.
     */
    override fun navigate() = MBApplication.mainActivity.navigate(this)
}
