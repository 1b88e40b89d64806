/*
 * Notification settings screen with an email-notifications switch, whose failures go to code 8,
 * and a see-more row with code 7.
 */
package com.syrino.android.features.settings.fragments

import app.consumers.SettingsClickHandler
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.fragments.component.FullComponentFragment

class SettingsNotificationsFragment : FullComponentFragment() {
    override fun onSetupComponents() {
        addTitle(MNString.fromStringRes(R.string.notification_settings))
        addSwitch(R.string.email_notifications, "email_notifications", SettingsClickHandler(8))
        addRow(R.string.see_more, SettingsClickHandler(7))
    }

    companion object {
        /**
         * Returns a new instance; no arguments are needed.
         */
        fun create(): SettingsNotificationsFragment = SettingsNotificationsFragment()
    }
}
