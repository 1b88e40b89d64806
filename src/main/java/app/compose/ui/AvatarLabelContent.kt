/*
 * Shows the given text centred in a full-height box, in the small bold label style and the theme's
 * on-button colour.
 */
package app.compose.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.ui.compose.components.text.TextComponent
import com.syrino.android.ui.compose.components.text.TextModel

@Composable
fun AvatarLabelContent(
    text: String,
) {
    // Adds a semantics node that keeps its children's semantics separate and sets nothing of its
    // own, because SemanticsBlock is empty.
    Box(
        Modifier.fillMaxHeight().semantics(false, SemanticsBlock),
    ) {
        TextComponent(
            TextModel(MNString.fromString(text), color = MNTheme.colors.theme.onButtonColor),
            style = MNTheme.newTypography.labelSmallBold,
            modifier = Modifier.align(Alignment.Center)
        )
    }
}
