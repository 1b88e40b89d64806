/*
 * Chat settings screen with a single switch bound to the user's "private_chat" flag. Save failures
 * go to SettingsClickHandler(1).
 */
package com.syrino.android.features.settings.fragments

import app.consumers.SettingsClickHandler
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.fragments.component.FullComponentFragment

class SettingsChatFragment : FullComponentFragment() {
    override fun onSetupComponents() {
        addTitle(MNString.fromStringRes(R.string.chat_settings))
        addSwitch(R.string.private_chat, "private_chat", SettingsClickHandler(1))
    }
}
