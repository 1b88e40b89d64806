/*
 * Confirmation dialog shown before joining a live broadcast. Its consumers and space id travel in
 * the arguments bundle, which requires them to be Serializable. Join posts a viewer request for
 * that space and dispatches the result.
 */
package com.syrino.android.features.live.views.dialogs

import android.app.AlertDialog
import android.os.Bundle
import androidx.core.os.bundleOf
import app.actions2.DispatchAction
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.Command
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.live.data.ChimeMeetingData
import com.syrino.android.ui.dialogs.MBDialog

@Suppress("UNCHECKED_CAST")
class ReadyToGoDialog : MBDialog() {
    /**
     * Lazy, so the bundle is read only on first use; the cast is unchecked.
     */
    val onJoinLiveBroadcastSelected = lazy { requireArguments().getSerializable("join") as MNConsumer<ChimeMeetingData> }
    val onError = lazy { requireArguments().getSerializable("error") as MNConsumer<CommandError> }

    /**
     * The response is not parsed, and each success yields a fresh ChimeMeetingData. Success and
     * failure each go to DispatchAction with the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog = AlertDialog.Builder(requireContext()).setTitle(R.string.ready_to_go)
        .setPositiveButton(R.string.join) { _, _ ->
            Command("POST", "spaces/${requireArguments().getLong("space")}/broadcast/viewers").send(FragmentNavigator.subscriptionHandler, { ChimeMeetingData() },
                MNConsumer { DispatchAction(this, it, 20).run() }, MNConsumer { DispatchAction(this, it, 21).run() })
        }.create()

    companion object {
        // spaceId defaults to 0, which then goes into the request path.
        fun create(onJoin: MNConsumer<ChimeMeetingData>, onError: MNConsumer<CommandError>, spaceId: Long = 0) =
            ReadyToGoDialog().apply { arguments = bundleOf("join" to onJoin, "error" to onError, "space" to spaceId) }
    }
}
