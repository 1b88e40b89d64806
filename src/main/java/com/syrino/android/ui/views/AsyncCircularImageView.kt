/*
 * Image view that is center-cropped and clipped to an oval filling its bounds. Its image is loaded
 * from a URL through the load extension.
 */
package com.syrino.android.ui.views

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import com.syrino.android.R
import com.syrino.android.extensions.load

class AsyncCircularImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ImageView(context, attrs) {
    init {
        scaleType = ScaleType.CENTER_CROP
        clipToOutline = true
        outlineProvider = object : ViewOutlineProvider() {
            // The oval is built from the current width and height, so a view that is not square
            // shows an ellipse.
            override fun getOutline(view: View, outline: Outline) = outline.setOval(0, 0, view.width, view.height)
        }
    }

    fun load(url: String?) {
        // A null or empty URL clears the image instead of loading. Otherwise it passes
        // R.color.black_alpha0 and an empty callback to the load extension.
        if (url.isNullOrEmpty()) setImageDrawable(null) else load(url, R.color.black_alpha0) {}
    }
}
