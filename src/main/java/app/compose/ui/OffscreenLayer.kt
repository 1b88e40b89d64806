/*
 * Forces offscreen compositing so that Clear blend modes erase only this layer's content.
 */
package app.compose.ui

import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope

val OffscreenLayer: GraphicsLayerScope.() -> Unit = {
    compositingStrategy = CompositingStrategy.Offscreen
}
