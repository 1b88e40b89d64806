/*
 * Function object that creates and shows a new notification settings screen on each call.
 */
package app.ui.lambdas

import com.syrino.android.features.settings.fragments.SettingsNotificationsFragment

object OpenNotificationSettingsAction : () -> Unit {
    override fun invoke() {
        SettingsNotificationsFragment.create().show()
    }
}
