/*
 * Draws the leading navigation button of a header row: a back arrow when the full-screen container
 * dialog reports a backstack, otherwise a close icon, each with its own accessibility description.
 * Both icons share BackPressedAction as the tap handler, so only the look and the spoken label
 * change.
 */
package com.syrino.android.features.profile.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.ui.compose.components.iconbutton.IconButtonComponent
import com.syrino.android.ui.compose.components.iconbutton.IconButtonModel
import com.syrino.android.ui.compose.components.iconbutton.IconButtonSize
import com.syrino.android.ui.compose.components.iconbutton.IconButtonStyle
import com.syrino.android.ui.dialogs.FullScreenContainerDialog

@Composable
internal fun RowScope.BackOrCloseButtonRowContent() {
    val isBack = FullScreenContainerDialog.hasBackstack()

    // The two values are declared without initial values so the if/else below must assign each
    // exactly once, which the compiler checks.
    val iconId: Int
    val description: MNString

    if (isBack) {
        iconId = R.drawable.arrow_back_24
        description = MNString.fromStringRes(R.string.go_back)
    } else {
        iconId = R.drawable.close_24
        description = MNString.fromStringRes(R.string.close)
    }

    // The Box adds the theme's spacing150 as start padding, insetting the button from the row's
    // leading edge.
    Box(
        modifier = Modifier.padding(start = MNTheme.spaces.spacing150)
    ) {
        IconButtonComponent(
            IconButtonModel(
                iconId,
                description,
                IconButtonSize.Small,
                IconButtonStyle.Default,
                BackPressedAction
            )
        )
    }
}
