/*
 * Renders the placeholder shown as a lazy list item when there are no notifications: a large label
 * centred in a box.
 */
package app.ui.lambdas

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.ui.compose.components.text.TextComponent
import com.syrino.android.ui.compose.components.text.TextModel

object EmptyNotificationsItemComposable {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Box(
            modifier = with(scope) { Modifier.fillParentMaxSize() },
            contentAlignment = Alignment.Center,
        ) {
            TextComponent(
                model = TextModel(
                    text = MNString.fromStringRes(R.string.no_notifications)
                ),
                style = MNTheme.newTypography.labelLarge
            )
        }
    }
}
