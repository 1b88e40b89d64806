/*
 * Erases a vertically centred rounded rectangle that straddles the leading edge of whatever it
 * draws over. That edge is the left in left-to-right layouts and the right in right-to-left ones.
 * The content is drawn first, then the rectangle is filled with BlendMode.Clear, which turns those
 * pixels transparent. This erases only this content when the layer is composited offscreen, as
 * OffscreenLayer requests.
 */
package app.compose.ui

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * Implements the function type so that an instance can be passed wherever a ContentDrawScope draw
 * block is expected, such as Modifier.drawWithContent.
 */
class CutoutDrawer(
    private val indent: Dp,
    private val overlap: Dp,
    private val cornerRadius: CornerRadius,
) : (ContentDrawScope) -> Unit {

    override fun invoke(drawScope: ContentDrawScope) = with(drawScope) {
        val indentPx = indent.toPx()
        val path = Path().apply {
            val barWidth = 2.dp
            val barHeight = 16.dp

            // The height is fixed at 18dp. At density 2 that is 36px, so in a 100px-tall area the
            // cut runs from y 32 to y 68.
            val rectHeight = (barWidth + barHeight).toPx()

            /** Rect is offset from the calling area to apply the cutout effect to the border */
            val indentedRect =
                if (layoutDirection == LayoutDirection.Ltr) {
                    // Starts indentPx beyond the left edge, so only the part to the right of x = 0
                    // cuts into the content.
                    RoundRect(
                        Rect(
                            topLeft = Offset(
                                x = -indentPx,
                                y = size.center.y - (rectHeight / 2)
                            ),
                            bottomRight = Offset(
                                x = indentPx - overlap.value + 4, // Slight visual adjustment
                                y = size.center.y + (rectHeight / 2)
                            )
                        ),
                        cornerRadius = cornerRadius
                    )
                } else {
                    // Mirrors the left-to-right case, measuring from the right edge instead.
                    RoundRect(
                        Rect(
                            topLeft = Offset(
                                x = size.width - (indentPx - overlap.value + 4), // Slight visual adjustment
                                y = size.center.y - (rectHeight / 2)
                            ),
                            bottomRight = Offset(
                                x = size.width + indentPx,
                                y = size.center.y + (rectHeight / 2)
                            )
                        ),
                        cornerRadius = cornerRadius
                    )
                }

            addRoundRect(indentedRect)
        }

        // The content must be drawn before the clear, or there would be nothing for it to erase.
        drawContent()
        drawPath(path, Color.Black, blendMode = BlendMode.Clear)
    }
}
