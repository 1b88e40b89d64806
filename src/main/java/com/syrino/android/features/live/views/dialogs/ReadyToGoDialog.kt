package com.syrino.android.features.live.views.dialogs

import androidx.core.os.bundleOf
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.live.data.ChimeMeetingData
import com.syrino.android.ui.dialogs.MBDialog

@Suppress("UNCHECKED_CAST")
class ReadyToGoDialog : MBDialog() {
    val onJoinLiveBroadcastSelected = lazy { requireArguments().getSerializable("join") as MNConsumer<ChimeMeetingData> }
    val onError = lazy { requireArguments().getSerializable("error") as MNConsumer<CommandError> }

    companion object {
        fun create(onJoin: MNConsumer<ChimeMeetingData>, onError: MNConsumer<CommandError>) =
            ReadyToGoDialog().apply { arguments = bundleOf("join" to onJoin, "error" to onError) }
    }
}
