/*
 * Wraps a UrlImage for ImageComponent. The avatar helper builds one with FIT scale, the SQUARE
 * aspect ratio and an empty content description.
 */
package com.syrino.android.ui.compose.components.image

import com.syrino.android.app.models.images.UrlImage
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.constants.AspectRatio
import com.syrino.android.data.constants.ImageScale

data class ImageModel(val image: UrlImage) {
    companion object {
        fun simpleAvatarImageModel(url: String): ImageModel =
            ImageModel(UrlImage(url, ImageScale.FIT, AspectRatio.SQUARE, MNString.EMPTY))
    }
}
