/*
 * Lists the names of the current network's spaces under a title, one text line per space.
 */
package com.syrino.android.features.settings.fragments

import app.consumers.SettingsClickHandler
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.Command
import com.syrino.android.data.json.objects
import com.syrino.android.ui.fragments.component.FullComponentFragment

class SettingsNotificationsListFragment : FullComponentFragment() {
    override fun onSetupComponents() {
        addTitle(MNString.fromStringRes(R.string.space_notification_settings))
        // Each item is mapped to its "name" string, and on success one body text is added per name
        // in response order. An empty list leaves only the title, and errors go to
        // SettingsClickHandler(6).
        Command("GET", "networks/${Network.current().id}/spaces").send(this, { it.getJSONArray("items").objects { o -> o.getString("name") } },
            MNConsumer { it.forEach { name -> addBodyText(MNString.fromString(name)) } }, SettingsClickHandler(6))
    }

    companion object {
        fun create() = SettingsNotificationsListFragment()
    }
}
