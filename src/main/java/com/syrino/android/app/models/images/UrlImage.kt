/*
 * Image described by a URL, a scale mode, an aspect ratio and a localizable content description.
 */
package com.syrino.android.app.models.images

import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.constants.AspectRatio
import com.syrino.android.data.constants.ImageScale

data class UrlImage(
    val url: String,
    val scale: ImageScale,
    val aspectRatio: AspectRatio,
    val contentDescription: MNString,
)
