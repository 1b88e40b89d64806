/*
 * A frame that hosts one video render view.
 */
package com.syrino.android.features.live.views.ui

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import com.amazonaws.services.chime.sdk.meetings.audiovideo.video.DefaultVideoRenderView

class LiveSpeakerView(context: Context) : FrameLayout(context) {
    var video: DefaultVideoRenderView? = null
        private set

    /**
     * Removes any previous child first, so only the newest view is shown, centered at the given
     * size.
     */
    fun initialize(renderView: DefaultVideoRenderView, width: Int, height: Int) {
        removeAllViews()
        video = renderView
        addView(renderView, LayoutParams(width, height, Gravity.CENTER))
    }
}
