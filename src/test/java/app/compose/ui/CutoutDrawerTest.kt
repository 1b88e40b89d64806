package app.compose.ui

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CutoutDrawerTest {

    private fun draw(direction: LayoutDirection): ImageBitmap {
        val bitmap = ImageBitmap(100, 100)
        CanvasDrawScope().draw(Density(2f), direction, Canvas(bitmap), Size(100f, 100f)) {
            val scope = object : ContentDrawScope, DrawScope by this {
                override fun drawContent() = drawRect(Color.Red)
            }
            CutoutDrawer(4.dp, 2.dp, CornerRadius(2f)).invoke(scope)
        }
        return bitmap
    }

    @Test
    fun drawsTheContentAndClearsARoundedRectAtTheStartEdge() {
        val ltr = draw(LayoutDirection.Ltr).toPixelMap()
        assertEquals(Color.Transparent, ltr[3, 50])
        assertEquals(Color.Red, ltr[3, 20])
        assertEquals(Color.Red, ltr[50, 50])
        assertEquals(Color.Red, ltr[96, 50])

        val rtl = draw(LayoutDirection.Rtl).toPixelMap()
        assertEquals(Color.Transparent, rtl[96, 50])
        assertEquals(Color.Red, rtl[3, 50])
    }
}
