package com.syrino.android.extensions

import android.graphics.BitmapFactory
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.net.URL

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
        val bitmap = withContext(Dispatchers.IO) {
            runCatching { URL(url).openStream().use(BitmapFactory::decodeStream) }
                .onFailure { Timber.w(it, "Image not loaded: %s", url) }
                .getOrNull()
        }
        if (bitmap != null) setImageBitmap(bitmap)
        onLoaded()
    }
}
