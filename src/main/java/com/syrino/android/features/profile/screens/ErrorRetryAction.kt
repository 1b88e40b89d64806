/*
 * Serializable retry action chosen by kind: 2 refreshes the current user, with failures going to
 * profile error consumer 20. 11 opens notification settings. 22 opens the help page in the
 * browser.
 */
package com.syrino.android.features.profile.screens

import app.payments.about.ProfileErrorConsumer
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.data.models.User
import com.syrino.android.features.settings.fragments.SettingsNotificationsListFragment
import java.io.Serializable

class ErrorRetryAction(val kind: Int) : MNAction, Serializable {
    override fun runThrows() {
        // Any other kind does nothing.
        when (kind) {
            2 -> User.current().refresh(MNAction {}, ProfileErrorConsumer(20))
            11 -> SettingsNotificationsListFragment.create().show()
            22 -> AppUtil.launchBrowser(AppConfig.getHelpPageLink())
        }
    }
}
