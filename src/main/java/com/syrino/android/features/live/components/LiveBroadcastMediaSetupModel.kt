/*
 * Holds state and callbacks for the media setup composite; the composite writes user choices here
 * and then calls the matching handler, and each handler defaults to a no-op.
 */
package com.syrino.android.features.live.components

import com.amazonaws.services.chime.sdk.meetings.device.MediaDevice
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class LiveBroadcastMediaSetupModel : BaseComponentModel() {
    var availableCameras: List<MediaDevice> = emptyList()
    var selectedCamera: MediaDevice? = null
    var cameraMirrored = false
    var blurBackground = false
    var onCameraSelectedHandler: (MediaDevice?) -> Unit = {}
    var onCameraMirrorChangedHandler: (Boolean) -> Unit = {}
    var onBlurBackgroundChangedHandler: (Boolean) -> Unit = {}
}
