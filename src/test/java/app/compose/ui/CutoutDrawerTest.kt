package app.compose.ui

import androidx.compose.ui.geometry.*
import androidx.compose.ui.graphics.*
import androidx.compose.ui.graphics.drawscope.*
import androidx.compose.ui.unit.*
import org.junit.Assert.assertEquals
import org.junit.*
import org.junit.runner.*
import org.robolectric.*
import org.robolectric.annotation.*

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
