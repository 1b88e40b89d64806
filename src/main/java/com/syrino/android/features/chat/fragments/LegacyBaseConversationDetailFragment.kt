/*
 * Builds a chat detail screen out of components. Setup starts a message fetch that adds one text
 * row per message and then calls a consumer with the conversation. Meanwhile it adds footer
 * components in order: a conversation-starter button, the composer at full width, and a send
 * button. Sending posts the composer text, appends the returned message as a new row, and clears
 * the composer only on success. onConversationStarterFetched fills the composer, resets the button
 * label and runs the follow-up action.
 */
package com.syrino.android.features.chat.fragments

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.ui.handlers.ClickHandler
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.ui.components.TextComponent
import com.syrino.android.ui.components.TextModel
import com.syrino.android.ui.components.ViewComponent
import com.syrino.android.ui.components.recycler.ComponentBinder
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.utils.DialogUtil

open class LegacyBaseConversationDetailFragment : BaseConversationDetailFragment() {
    open fun shouldShowElevation() = false

    open fun shouldShowTimestamps() = true

    override fun onSetupComponents() {
        // The same decorating binder builds both fetched and sent rows.
        val binder = HeaderDecoratingBinder(this, MessageBinder)
        // conversation is lateinit and must be set before setup, as newInstance does.
        conversation.fetchMessages(this, MNConsumer { messages ->
            messages.forEach { addBodyComponent(binder.createComponent().apply { binder.populateComponent(this, it) }) }
            // Called after all fetched rows have been added.
            CallbackConsumer(this, false, 0).accept(conversation)
        }, MNConsumer { DialogUtil.showError(it) })
        val starter = ButtonModel().apply { setButtonText(MNString.fromStringRes(R.string.conversation_starter)) }
        val onStarterClick = ConversationStarterClickHandler(starter, this)
        // The follow-up action focuses the composer once a starter arrives.
        starter.onClickHandler = ClickHandler { onStarterClick(starter, MNAction { composer.requestFocus() }) }
        addFooterComponent(ButtonComponent(starter))
        addFooterComponent(ViewComponent(composer).apply { setAsFullWidth() })
        val send = ButtonModel().apply { setButtonText(MNString.fromStringRes(R.string.send)) }
        send.onClickHandler = ClickHandler {
            // Sends the text as it is, even when empty; on failure the text stays in the composer.
            conversation.sendMessage(this, composer.text.toString(), MNConsumer { message ->
                addBodyComponent(binder.createComponent().apply { binder.populateComponent(this, message) })
                composer.text.clear()
            }, MNConsumer { DialogUtil.showError(it) })
        }
        addFooterComponent(ButtonComponent(send))
    }

    fun onConversationStarterFetched(model: ButtonModel, starter: String, action: MNAction) {
        composer.setText(starter)
        model.setButtonText(MNString.fromStringRes(R.string.conversation_starter))
        model.markDirty()
        action.run()
    }

    private object MessageBinder : ComponentBinder<Conversation> {
        /**
         * Accepts every conversation, so it binds all messages.
         */
        override fun canBind(data: Conversation) = true

        override fun createComponent() = TextComponent(TextModel())

        /**
         * Expects a component made by createComponent; any other model type fails the cast.
         */
        override fun populateComponent(component: BaseComponent<*, *>, data: Conversation) {
            (component.model as TextModel).text = MNString.fromString(data.messageData.text)
            // Marks the model dirty so the changed text reaches the view.
            component.model.markDirty()
        }
    }

    companion object {
        /**
         * Sets conversation right after construction, before setup reads it.
         */
        fun newInstance(conversation: Conversation) = LegacyBaseConversationDetailFragment().also { it.conversation = conversation }
    }
}
