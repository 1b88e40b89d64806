/*
 * Compose preview of a small dialog: a white box with rounded corners and inner padding taken from
 * the theme spacing values, holding a single title text.
 */
package previews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.extensions.toMNString
import com.syrino.android.ui.compose.components.text.TextComponent
import com.syrino.android.ui.compose.components.text.TextModel

@Composable
fun SmallDialogPreviewContent() {
    // Background comes before padding in the modifier chain, so the white rounded shape also
    // covers the padded area.
    Box(Modifier.background(Color.White, RoundedCornerShape(MNTheme.spaces.spacing150)).padding(MNTheme.spaces.spacing200)) {
        TextComponent(TextModel("Dialog title".toMNString()))
    }
}
