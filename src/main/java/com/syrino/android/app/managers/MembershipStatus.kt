/*
 * Caches the current network's membership status string, which starts as "none", and refreshes it
 * from the server. The status changes only on success, and before onSuccess runs.
 */
package com.syrino.android.app.managers

import androidx.lifecycle.LifecycleOwner
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.network.Command
import com.syrino.android.app.network.CommandError

class MembershipStatus {
    var status = "none"
        private set

    /**
     * Network.current() throws if no network is chosen, before any request is sent.
     */
    fun refreshMembershipStatus(owner: LifecycleOwner, onSuccess: () -> Unit, onError: (CommandError) -> Unit) =
        Command("GET", "networks/${Network.current().id}/membership").send(owner, { it.getString("status") },
            MNConsumer {
                status = it
                onSuccess()
            }, MNConsumer { onError(it) })
}
