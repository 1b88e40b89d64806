package com.syrino.android.models.utils.images

import android.net.Uri
import com.syrino.android.data.constants.ImageScale

/**
 * Image URL helpers.
 */
object ImgUtil {
    /** The URL of the image resized to the given box, or "" when there is no URL. */
    @JvmStatic
    fun generateImagePath(url: String, width: Int, height: Int, scale: ImageScale): String =
        if (url.isEmpty()) "" else Uri.parse(url).buildUpon()
            .appendQueryParameter("width", width.toString())
            .appendQueryParameter("height", height.toString())
            .appendQueryParameter("scale", scale.value)
            .build().toString()
}
