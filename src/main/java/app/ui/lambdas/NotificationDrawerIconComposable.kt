/*
 * Draws the drawer icon in a row slot; the row scope is accepted but not used.
 */
package app.ui.lambdas

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.syrino.android.ui.compose.components.icon.DrawerIconComponent

object NotificationDrawerIconComposable {
    @Composable
    operator fun invoke(scope: RowScope) {
        DrawerIconComponent()
    }
}
