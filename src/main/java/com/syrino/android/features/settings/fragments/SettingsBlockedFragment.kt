package com.syrino.android.features.settings.fragments

import app.actions.TaggedAction
import app.consumers.SettingsClickHandler
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.Command
import com.syrino.android.app.ui.handlers.ClickHandler
import com.syrino.android.data.json.PersonThinData
import com.syrino.android.data.json.objects
import com.syrino.android.ui.components.TextComponent
import com.syrino.android.ui.components.TextModel
import com.syrino.android.ui.fragments.component.FullComponentFragment

class SettingsBlockedFragment : FullComponentFragment() {
    override fun onSetupComponents() {
        addTitle(MNString.fromStringRes(R.string.blocked_members))
        Command("GET", "me/blacklist").send(this, { it.getJSONArray("items").objects(::PersonThinData) }, MNConsumer {
            it.forEach { person ->
                val row = TextModel().apply { text = MNString.fromStringRes(R.string.unblock_member_template, person.fullName) }
                row.onClickHandler = ClickHandler { TaggedAction(person, MNAction { row.gone() }, 27).run() }
                addBodyComponent(TextComponent(row).withDefaultHorizontalMargins())
            }
        }, SettingsClickHandler(14))
    }
}
