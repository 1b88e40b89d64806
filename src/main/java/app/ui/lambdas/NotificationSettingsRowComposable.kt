/*
 * Places a settings icon in a row slot that opens the notification settings screen when tapped.
 */
package app.ui.lambdas

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.ui.compose.components.icon.IconComponent
import com.syrino.android.ui.compose.components.icon.IconModel

object NotificationSettingsRowComposable {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Padding comes before clickable in the chain, so the horizontal spacing lies outside the
        // tap area; the shared OpenNotificationSettingsAction object is the click handler.
        IconComponent(
            model = IconModel(
                iconRes = R.drawable.settings_24,
                description = MNString.fromStringRes(R.string.notification_settings)
            ),
            modifier = Modifier
                .padding(horizontal = MNTheme.spaces.spacing200)
                .clickable(onClick = OpenNotificationSettingsAction)
        )
    }
}
