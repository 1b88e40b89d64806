// Stands in for the Amazon Chime SDK (not on Maven Central): a device stand-in; no camera here.
package com.amazonaws.services.chime.sdk.meetings.audiovideo.video.capture

import android.content.Context
import com.amazonaws.services.chime.sdk.meetings.audiovideo.video.DefaultVideoRenderView
import com.amazonaws.services.chime.sdk.meetings.device.MediaDevice
import com.amazonaws.services.chime.sdk.meetings.utils.logger.ConsoleLogger

/** Captures the chosen camera for its sinks; with no camera here, it sends them no frame. */
class DefaultCameraCaptureSource(
    context: Context,
    logger: ConsoleLogger,
    surfaceTextureCaptureSourceFactory: DefaultSurfaceTextureCaptureSourceFactory
) {
    var device: MediaDevice? = null

    fun addVideoSink(sink: DefaultVideoRenderView) {}

    fun start() {}

    fun stop() {}
}
