/*
 * Renders a notifications screen in Compose inside the fragment's view. A header row holds a
 * drawer icon, the title and a settings entry, and a lazy list sits below it. The list has one
 * item, the empty-notifications composable, so no notification rows are drawn here.
 */
package com.syrino.android.features.notifications.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import app.ui.lambdas.EmptyNotificationsItemComposable
import app.ui.lambdas.NotificationDrawerIconComposable
import app.ui.lambdas.NotificationSettingsRowComposable
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.ui.compose.components.text.TextComponent
import com.syrino.android.ui.compose.components.text.TextModel
import com.syrino.android.ui.fragments.MBFragment

class NotificationsFragment : MBFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = ComposeView(requireContext()).apply {
        setContent {
            MNTheme {
                Column {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        NotificationDrawerIconComposable(this)
                        // weight(1f) gives the title all the width the two icons leave, which
                        // pushes the settings entry to the end of the row.
                        TextComponent(TextModel(MNString.fromStringRes(R.string.notifications)), Modifier.weight(1f))
                        NotificationSettingsRowComposable(this)
                    }
                    LazyColumn { item { EmptyNotificationsItemComposable(this) } }
                }
            }
        }
    }
}
