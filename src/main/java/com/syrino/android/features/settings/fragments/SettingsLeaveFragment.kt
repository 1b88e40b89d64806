/*
 * Leave-network screen that shows only a title containing the current network's name.
 */
package com.syrino.android.features.settings.fragments

import com.syrino.android.R
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.fragments.component.FullComponentFragment

class SettingsLeaveFragment : FullComponentFragment() {
    override fun onSetupComponents() = addTitle(MNString.fromStringRes(R.string.leave_network_template, Network.current().name))

    companion object {
        // Returns null when AppSession has no network, so callers must handle null before showing
        // the screen.
        fun create() = AppSession.network?.let { SettingsLeaveFragment() }
    }
}
