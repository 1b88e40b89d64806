/*
 * Account settings screen. Six rows share SettingsClickConsumer with consecutive codes. One row
 * opens the blocked members list, and a sync row marks itself busy and opens a session request. An
 * email field with a save button writes the typed email into the current user's pending changes
 * and saves them.
 */
package com.syrino.android.features.settings.fragments

import app.consumers.AccountSyncCallback
import app.consumers.EmailUpdatedAction
import app.settings.SettingsClickConsumer
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.Command
import com.syrino.android.app.ui.handlers.ClickHandler
import com.syrino.android.data.models.User
import com.syrino.android.ui.components.LegacyButtonComponent
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.LegacyEditComponent
import com.syrino.android.ui.components.LegacyEditModel
import com.syrino.android.ui.components.NavigationButtonModel
import com.syrino.android.ui.fragments.component.FullComponentFragment

class SettingsAccountFragment : FullComponentFragment() {
    override fun onSetupComponents() {
        addTitle(MNString.fromStringRes(R.string.account_settings))
        listOf(R.string.email, R.string.billing_information, R.string.manage_zoom, R.string.wallets, R.string.deactivate_account, R.string.delete_account)
            .forEachIndexed { i, text -> addRow(text, SettingsClickConsumer(23 + i)) }
        addRow(R.string.blocked_members, MNConsumer { SettingsBlockedFragment().show() })
        val sync = NavigationButtonModel()
        // The same sync model is passed as the row, so the handler receives it. It is marked busy
        // before the request, and AccountSyncCallback receives it along with the response.
        addRow(R.string.sync_account, MNConsumer { sync.markBusy(); AppSession.open(this, Command("GET", "session"), AccountSyncCallback(sync, 0)) }, sync)
        val email = LegacyEditModel()
        addBodyComponent(LegacyEditComponent(email).withDefaultHorizontalMargins())
        addBodyComponent(LegacyButtonComponent(LegacyButtonModel().apply {
            setTitle(R.string.save)
            onClickHandler = ClickHandler {
                // The field's text is read at click time and put into changes before saveChanges,
                // so the save includes it.
                User.current().changes.put("email", email.text)
                User.current().saveChanges(this@SettingsAccountFragment, MNAction { EmailUpdatedAction() }, SettingsClickConsumer(0))
            }
        }).withDefaultHorizontalMargins())
    }
}
