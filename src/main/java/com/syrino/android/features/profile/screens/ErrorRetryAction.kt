package com.syrino.android.features.profile.screens

import app.payments.about.ProfileErrorConsumer
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.managers.*
import com.syrino.android.data.models.User
import com.syrino.android.features.settings.fragments.SettingsNotificationsListFragment
import java.io.Serializable

/** What follows an error: kind 2 loads the user again, 11 opens the space notification settings again, 22 opens the help page; kind 17 (after the purchases opened) has nothing left to do. */
class ErrorRetryAction(val kind: Int) : MNAction, Serializable {
    override fun runThrows() {
        when (kind) {
            2 -> User.current().refresh(MNAction {}, ProfileErrorConsumer(20))
            11 -> SettingsNotificationsListFragment.create().show()
            22 -> AppUtil.launchBrowser(AppConfig.getHelpPageLink())
        }
    }
}
