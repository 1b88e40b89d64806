package com.syrino.android.ui.compose.components.image

import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.*
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.*
import androidx.compose.ui.semantics.*
import androidx.compose.ui.unit.Dp
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.models.utils.images.ImgUtil
import kotlin.math.roundToInt

/** The model's image at [width]; the placeholder colour shows until it arrives. */
@Composable
fun ImageComponent(model: ImageModel, width: Dp, modifier: Modifier = Modifier) {
    val image = model.image
    val px = with(LocalDensity.current) { width.roundToPx() }
    val bitmap by produceState<ImageBitmap?>(null, image, px) {
        val path = ImgUtil.generateImagePath(image.url, px, (px / image.aspectRatio.ratio).roundToInt(), image.scale)
        value = ImgUtil.download(path)?.asImageBitmap()
    }
    val description = image.contentDescription.get(LocalContext.current)
    val sized = modifier.width(width).aspectRatio(image.aspectRatio.ratio)
    val loaded = bitmap
    if (loaded != null) {
        Image(loaded, description, sized, contentScale = ContentScale.Crop)
    } else {
        Box(sized.background(MNTheme.colors.theme.placeholderColor).semantics { contentDescription = description })
    }
}
