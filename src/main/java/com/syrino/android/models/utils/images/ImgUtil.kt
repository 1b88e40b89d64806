/*
 * Builds sized image URLs and downloads bitmaps on the IO dispatcher.
 */
package com.syrino.android.models.utils.images

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.syrino.android.data.constants.ImageScale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.net.URL

object ImgUtil {
    /**
     * An empty url stays empty. Otherwise width, height and scale are appended as query
     * parameters, so "img/a.png" with 100 and 50 gives "img/a.png?width=100&height=50&scale="
     * followed by scale.value.
     */
    @JvmStatic
    fun generateImagePath(url: String, width: Int, height: Int, scale: ImageScale): String =
        if (url.isEmpty()) "" else Uri.parse(url).buildUpon()
            .appendQueryParameter("width", width.toString())
            .appendQueryParameter("height", height.toString())
            .appendQueryParameter("scale", scale.value)
            .build().toString()

    /**
     * Any exception is logged and turned into null, and decodeStream also yields null for data it
     * cannot decode; use closes the stream.
     */
    suspend fun download(url: String): Bitmap? = withContext(Dispatchers.IO) {
        runCatching { URL(url).openStream().use(BitmapFactory::decodeStream) }
            .onFailure { Timber.w(it, "Image not loaded: %s", url) }
            .getOrNull()
    }
}
