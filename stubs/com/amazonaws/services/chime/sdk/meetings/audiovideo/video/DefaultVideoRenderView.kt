// Stands in for the Amazon Chime SDK (not on Maven Central): a device stand-in; no camera here.
package com.amazonaws.services.chime.sdk.meetings.audiovideo.video

import android.content.Context
import android.view.View
import com.amazonaws.services.chime.sdk.meetings.audiovideo.video.gl.DefaultEglCoreFactory
import com.amazonaws.services.chime.sdk.meetings.utils.logger.ConsoleLogger

/** The view a video shows in; with no camera no frame comes, so it shows its background. */
class DefaultVideoRenderView(context: Context) : View(context) {
    var logger: ConsoleLogger? = null

    /** Shows the video flipped left to right. */
    var mirror = false
        set(value) {
            field = value
            scaleX = if (value) -1f else 1f
        }

    /** There is no GL here: nothing to set up. */
    fun init(eglCoreFactory: DefaultEglCoreFactory) {}
}
