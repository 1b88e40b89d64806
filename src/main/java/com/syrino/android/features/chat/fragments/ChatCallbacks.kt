/*
 * Callback classes used by the conversation screens for clicks and command errors.
 */
package com.syrino.android.features.chat.fragments

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.ui.handlers.ClickHandler
import com.syrino.android.features.chat.component.detail.ChatAttributionModel
import com.syrino.android.features.profile.screens.ProfileFragment
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.components.todo.base.BaseComponentModel
import com.syrino.android.ui.utils.DialogUtil

class ConversationClickHandler(val fragment: LegacyBaseConversationDetailFragment, val kind: Int) : ClickHandler {
    /**
     * Kind 16 opens the profile of the clicked model's member, and the clicked model must be a
     * ChatAttributionModel or the cast throws; every other kind hides the keyboard.
     */
    override fun onAction(model: BaseComponentModel) = when (kind) {
        16 -> ProfileFragment.createForUser((model as ChatAttributionModel).member.id).show()
        else -> AppUtil.hideKeyboard()
    }
}

class ConversationStarterFailureHandler(val model: ButtonModel, val action: MNAction, val kind: Int) : MNConsumer<CommandError> {
    /**
     * Restores the starter button's label and marks the model dirty, then shows the error as a
     * toast.
     */
    override fun acceptThrows(error: CommandError) {
        model.setButtonText(MNString.fromStringRes(R.string.conversation_starter))
        model.markDirty()
        ToastUtil.showError(error)
    }
}

class ChatFragmentCallbacks(val kind: Int) : MNConsumer<CommandError> {
    /**
     * Shows the error in a dialog rather than a toast.
     */
    override fun acceptThrows(error: CommandError) = DialogUtil.showError(error)
}
