/*
 * Holds the chosen camera and notifies registered callbacks when it changes.
 */
package com.syrino.android.features.live.models

import com.amazonaws.services.chime.sdk.meetings.device.MediaDevice
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.extensions.frontOrAny

class LiveBroadcastModel {
    private val callbacks = ArrayList<(String) -> Unit>()
    var camera: MediaDevice? = null

    fun addOnPropertyChangedCallback(callback: (String) -> Unit) = callbacks.add(callback)

    fun initializeCamera() {
        camera = AppUtil.getCameraDevices().frontOrAny()
        // Each callback gets the name camera after the field is set, so it reads the new value;
        // callbacks are never removed.
        callbacks.forEach { it("camera") }
    }
}
