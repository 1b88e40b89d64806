/*
 * Forwards all four parameters unchanged, in the same order, to TemporaryAvatarComponent, adding
 * no layout or state of its own.
 */
package app.compose.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.syrino.android.ui.compose.components.avatar.TemporaryAvatarComponent

@Composable
fun TemporaryAvatarContent(
    text: String,
    size: Dp,
    modifier: Modifier,
    surfaceVisible: Boolean,
) {
    TemporaryAvatarComponent(text, size, modifier, surfaceVisible)
}
