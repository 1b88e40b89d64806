/*
 * Delete-account screen with two footer buttons built from a map: delete, then not now.
 */
package com.syrino.android.features.settings.fragments

import app.actions.TaggedAction
import app.settings.SettingsClickConsumer
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.Command
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.fragments.component.FullComponentFragment

class SettingsDeleteAccountFragment : FullComponentFragment() {
    override fun onSetupComponents() {
        addTitle(MNString.fromStringRes(R.string.delete_account))
        // mapOf keeps insertion order, so the delete button comes first. Delete shows a dark
        // loading dialog and sends DELETE "me". On success it closes the dialog and runs a tagged
        // action with the button model and the fragment. Errors go to SettingsClickConsumer(22).
        mapOf<Int, MNConsumer<in ButtonModel>>(R.string.delete_account to MNConsumer { model ->
            LoadingDialog.showDark()
            Command("DELETE", "me").send(this, {}, MNConsumer { LoadingDialog.close(); TaggedAction(model, this, 17).run() }, SettingsClickConsumer(22))
        }, R.string.not_now to SettingsClickConsumer(29)).forEach { (text, handler) ->
            addFooterComponent(ButtonComponent(ButtonModel().apply {
                buttonText = MNString.fromStringRes(text)
                setOnClickHandler(handler)
            }).withDefaultHorizontalMargins())
        }
    }

    companion object {
        /**
         * Returns a new instance; no arguments are needed.
         */
        fun create() = SettingsDeleteAccountFragment()
    }
}
