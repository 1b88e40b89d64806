// Stands in for the Amazon Chime SDK (not on Maven Central): a device stand-in; no camera here.
package com.amazonaws.services.chime.sdk.meetings.audiovideo.video.capture

import com.amazonaws.services.chime.sdk.meetings.audiovideo.video.gl.DefaultEglCoreFactory
import com.amazonaws.services.chime.sdk.meetings.utils.logger.ConsoleLogger

/** Makes the surfaces a camera capture draws into; none are needed without a camera. */
class DefaultSurfaceTextureCaptureSourceFactory(logger: ConsoleLogger, eglCoreFactory: DefaultEglCoreFactory)
