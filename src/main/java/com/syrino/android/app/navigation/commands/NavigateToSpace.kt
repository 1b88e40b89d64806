package com.syrino.android.app.navigation.commands

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.Command
import com.syrino.android.contexts.MBApplication

/** Loads the space [id] for [onSuccess], or hands the failure to [onError]. */
class NavigateToSpace(val id: Long, val onSuccess: MNConsumer<FlexSpace>, val onError: MNConsumer<CommandError>) : NavigationCommand {
    override fun navigate() = Command("GET", "spaces/$id").send(MBApplication.mainActivity, ::FlexSpace, onSuccess, onError)
}
