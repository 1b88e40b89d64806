/*
 * Loads a URL image sized to the given width and shows it cropped, with a placeholder box until a
 * bitmap is available.
 */
package com.syrino.android.ui.compose.components.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.models.utils.images.ImgUtil
import kotlin.math.roundToInt

@Composable
fun ImageComponent(model: ImageModel, width: Dp, modifier: Modifier = Modifier) {
    val image = model.image
    // The pixel width sets the requested size, and the height follows the aspect ratio. For
    // example, 96px at ratio 1.5 passes 64 as the height.
    val px = with(LocalDensity.current) { width.roundToPx() }
    // Restarts when the image or the pixel width changes. The state is not reset, so an earlier
    // bitmap stays until the new download assigns a value. A null result shows the placeholder.
    val bitmap by produceState<ImageBitmap?>(null, image, px) {
        val path = ImgUtil.generateImagePath(image.url, px, (px / image.aspectRatio.ratio).roundToInt(), image.scale)
        value = ImgUtil.download(path)?.asImageBitmap()
    }
    val description = image.contentDescription.get(LocalContext.current)
    // The bitmap and the placeholder share this size, so the layout does not jump when the image
    // loads.
    val sized = modifier.width(width).aspectRatio(image.aspectRatio.ratio)
    val loaded = bitmap
    if (loaded != null) {
        Image(loaded, description, sized, contentScale = ContentScale.Crop)
    } else {
        Box(sized.background(MNTheme.colors.theme.placeholderColor).semantics { contentDescription = description })
    }
}
