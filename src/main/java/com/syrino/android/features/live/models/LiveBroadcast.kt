/*
 * Serializable setup for a broadcast in a live space: title, camera mirroring and last selection,
 * and recording and notify flags.
 */
package com.syrino.android.features.live.models

import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.api.LiveSpace
import java.io.Serializable

class LiveBroadcast(val parentSpace: LiveSpace, var title: String = "") : Serializable {
    var isCameraMirrored = false
    var lastSelectedCameraId: String? = null
    var shouldRecord = false
    var shouldNotifyMembers = false

    /**
     * Queried again on every access, so the list reflects the devices present at read time.
     */
    val availableCameras get() = AppUtil.getCameraDevices()
}
