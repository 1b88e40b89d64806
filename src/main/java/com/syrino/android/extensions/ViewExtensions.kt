package com.syrino.android.extensions

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.models.utils.images.ImgUtil
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

fun View.gone() {
    visibility = View.GONE
}

/** [value] dp in pixels. */
fun View.dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

/** The dimen resource in pixels. */
fun View.resolveDimen(@DimenRes res: Int): Int = resources.getDimensionPixelSize(res)

/**
 * Shows [placeholderColor] while the image at [url] downloads off the main thread, then shows the
 * image and calls [onLoaded] on the main thread, also when the download failed.
 */
fun ImageView.load(url: String, @ColorRes placeholderColor: Int, onLoaded: () -> Unit) {
    setImageDrawable(ColorDrawable(context.getColor(placeholderColor)))
    MainScope().launch {
        val bitmap = ImgUtil.download(url)
        if (bitmap != null) setImageBitmap(bitmap)
        onLoaded()
    }
}

fun View.setBackgroundColor(color: MNColor) = setBackgroundColor(color.argb)
