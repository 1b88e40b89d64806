/*
 * Draws an overlapping avatar row in Compose: the extra images first, then the main avatar with an
 * optional online dot, then an optional count badge. The main avatar shows the image, or initials
 * content when the image URL is empty. A positive count adds the badge and draws the main image on
 * a graphics layer through CutoutDrawer.
 */
package com.syrino.android.ui.compose.components.avatar

import app.compose.ui.*
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.ui.compose.components.avatar.single.SingleAvatarIndicator
import com.syrino.android.ui.compose.components.image.ImageComponent

@Composable
fun AvatarComponent(model: AvatarModel, size: AvatarSize, modifier: Modifier = Modifier) {
    val side = size.size
    // Negative spacing overlaps neighbours by a quarter of the side: 8dp for SMALL (32dp) and 24dp
    // for LARGE (96dp).
    Row(horizontalArrangement = Arrangement.spacedBy(-side / 4), verticalAlignment = Alignment.CenterVertically) {
        model.imageModels.forEach { ImageComponent(it, side, Modifier.clip(CircleShape)) }
        // The caller's modifier applies only to this main avatar box, not to the whole row.
        Box(modifier) {
            if (model.image.image.url.isEmpty()) TemporaryAvatarContent(model.initials, side, Modifier, true)
            else ImageComponent(model.image, side, Modifier.clip(CircleShape).run {
                if (model.count > 0) graphicsLayer(OffscreenLayer).drawWithContent(CutoutDrawer(side / 8, 2.dp, CornerRadius(8f))) else this
            })
            if (model.indicator == SingleAvatarIndicator.Online) {
                Box(
                    Modifier.align(Alignment.BottomEnd).size(side / 4)
                        .background(MNTheme.colors.theme.onlineColor, CircleShape)
                )
            }
        }
        if (model.count > 0) CountBadge(model.count, side)
    }
}

@Composable
private fun CountBadge(count: Int, side: Dp) {
    val colors = MNTheme.colors.theme
    Box(Modifier.size(side).background(colors.buttonColor, CircleShape), contentAlignment = Alignment.Center) {
        AvatarLabelContent(count.toString())
    }
}
