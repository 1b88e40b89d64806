/*
 * Draws the menu icon with an open-menu description and horizontal padding. A click passes a
 * menu_24 IconGutterModel, which isDrawerIcon accepts, to a new HeaderResultHandler. That gutter's
 * own consumer is another HeaderResultHandler built the same way.
 */
package com.syrino.android.ui.compose.components.icon

import app.header.actions.HeaderResultHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.ui.components.subcomponent.title.IconGutterModel

@Composable
fun DrawerIconComponent() {
    IconComponent(
        IconModel(R.drawable.menu_24, MNString.fromStringRes(R.string.open_menu)),
        Modifier
            .padding(horizontal = MNTheme.spaces.spacing200)
            .clickable { HeaderResultHandler(2).accept(IconGutterModel(R.drawable.menu_24, HeaderResultHandler(2))) },
    )
}
