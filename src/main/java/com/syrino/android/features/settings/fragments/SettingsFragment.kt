/*
 * Top-level settings screen, plus the addRow and addSwitch extensions used across the settings
 * screens. Rows pass a row model to a click consumer, each identified by a numeric code. addSwitch
 * binds a Switch to a boolean user flag, saves each user change through the current user, and
 * routes failures to both a CallbackConsumer and the caller.
 */
package com.syrino.android.features.settings.fragments

import android.content.Context
import android.widget.Switch
import androidx.annotation.StringRes
import app.consumers.SettingsClickHandler
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.ui.handlers.ClickHandler
import com.syrino.android.data.models.User
import com.syrino.android.features.chat.fragments.CallbackConsumer
import com.syrino.android.ui.components.NavigationButtonModel
import com.syrino.android.ui.components.SwitchModel
import com.syrino.android.ui.components.TextComponent
import com.syrino.android.ui.components.TextModel
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel
import com.syrino.android.ui.fragments.component.FullComponentFragment

class SettingsFragment : FullComponentFragment() {
    override fun onSetupComponents() {
        addTitle(MNString.fromStringRes(R.string.settings))
        listOf(R.string.account_settings, R.string.profile_edit_title, R.string.notifications, R.string.chat_settings, R.string.feedback_and_info)
            .forEachIndexed { i, text -> addRow(text, SettingsClickHandler(24 + i)) }
        addRow(R.string.purchases, SettingsClickHandler(23))
        addRow(R.string.billing_information, SettingsClickHandler(11))
        // These eight rows take codes 15 to 22 in list order: upcoming_charges gets 15 and
        // past_subscriptions gets 22.
        listOf(R.string.upcoming_charges, R.string.active_subscriptions, R.string.one_time_purchases, R.string.free_purchases,
            R.string.other_purchases, R.string.token_gated_purchases, R.string.pending_bundles, R.string.past_subscriptions)
            .forEachIndexed { i, text -> addRow(text, SettingsClickHandler(15 + i)) }
        addFooterComponent(ButtonComponent(ButtonModel().apply {
            buttonText = MNString.fromStringRes(R.string.invite_members)
            setOnClickHandler(SettingsClickHandler(29))
        }).withDefaultHorizontalMargins())
    }
}

/**
 * The row model is not attached to the TextComponent; it is only the value handed to the handler
 * on a click. Each call defaults to a new NavigationButtonModel. Callers that pass their own
 * model, such as the sync row, can update it from the handler.
 */
fun FullComponentFragment.addRow(@StringRes text: Int, handler: MNConsumer<in BaseComponentModel>, row: BaseComponentModel = NavigationButtonModel()) =
    addBodyComponent(TextComponent(TextModel().apply {
        setText(text)
        onClickHandler = ClickHandler { handler.accept(row) }
    }).withDefaultHorizontalMargins())

fun FullComponentFragment.addSwitch(@StringRes text: Int, key: String, onFailure: MNConsumer<in CommandError>) {
    // The switch starts from the user's stored flag for key.
    val model = SwitchModel().apply { setToggled(User.current().isOn(key)) }
    addBodyComponent(object : BaseComponent<SwitchModel, Switch>(model) {
        override fun createView(context: Context) = Switch(context).apply {
            setText(text)
            setOnCheckedChangeListener { _, on ->
                if (on != model.isOn) {
                    // The model is updated before the save, so a repopulate while busy keeps the
                    // new position.
                    model.setToggled(on)
                    model.markBusy()
                    User.current().changes.put(key, on)
                    // On success the switch is marked idle. A failure goes first to
                    // CallbackConsumer with the model and the attempted value, then to the
                    // caller's onFailure.
                    User.current().saveChanges(this@addSwitch, MNAction { model.markIdle() }, MNConsumer { CallbackConsumer(model, on, 5).accept(it); onFailure.accept(it) })
                }
            }
        }

        // The view always reflects the model rather than its own last state.
        override fun onPopulate(view: Switch) { view.isChecked = model.isOn }
    }.withDefaultHorizontalMargins())
}
