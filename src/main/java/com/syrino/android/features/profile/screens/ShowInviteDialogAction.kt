/*
 * Opens the invite dialog for the network that is current when invoked, since Network.current() is
 * read inside invoke rather than when the object is created.
 */
package com.syrino.android.features.profile.screens

import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.features.invite.screens.InviteFragment

object ShowInviteDialogAction : () -> Unit {
    override fun invoke() {
        InviteFragment.createForSpace(Network.current().id).show()
    }
}
