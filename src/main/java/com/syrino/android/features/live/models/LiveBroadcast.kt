package com.syrino.android.features.live.models

import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.api.LiveSpace
import java.io.Serializable

/** The draft of a live broadcast in [parentSpace], as its creator sets it up. */
class LiveBroadcast(val parentSpace: LiveSpace, var title: String = "") : Serializable {
    var isCameraMirrored = false
    var lastSelectedCameraId: String? = null
    var shouldRecord = false
    var shouldNotifyMembers = false

    /** The cameras of this device. */
    val availableCameras get() = AppUtil.getCameraDevices()
}
