package com.syrino.android.features.live.views.ui

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import com.amazonaws.services.chime.sdk.meetings.audiovideo.video.DefaultVideoRenderView

/** A speaker's tile: their video centred at a fixed size. */
class LiveSpeakerView(context: Context) : FrameLayout(context) {
    var video: DefaultVideoRenderView? = null
        private set

    /** Shows [renderView], [width] x [height] pixels, as this speaker's video. */
    fun initialize(renderView: DefaultVideoRenderView, width: Int, height: Int) {
        removeAllViews()
        video = renderView
        addView(renderView, LayoutParams(width, height, Gravity.CENTER))
    }
}
