/*
 * Lists chats as text rows and opens a chat on tap. Setup sends a GET for chats, parses each item
 * with Conversation's JSON constructor, and adds one body component per chat showing the sender's
 * full name and message text. Errors appear in a dialog.
 */
package com.syrino.android.features.chat.fragments

import androidx.lifecycle.lifecycleScope
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.Command
import com.syrino.android.app.ui.handlers.ClickHandler
import com.syrino.android.data.json.objects
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.ui.components.TextComponent
import com.syrino.android.ui.components.TextModel
import com.syrino.android.ui.fragments.component.FullComponentFragment
import com.syrino.android.ui.utils.DialogUtil
import kotlinx.coroutines.launch

class ConversationListFragment : FullComponentFragment() {
    override fun onSetupComponents() = Command("GET", "chats").send(this, { it.getJSONArray("items").objects(::Conversation) },
        MNConsumer { chats ->
            chats.forEach { chat ->
                addBodyComponent(TextComponent(TextModel().apply {
                    // The label uses the message embedded in each chat's JSON.
                    text = MNString.fromString("${chat.messageData.user.fullName}: ${chat.messageData.text}")
                    // Navigation runs in a coroutine on the fragment's lifecycle scope, so it is
                    // cancelled if the fragment is destroyed first.
                    onClickHandler = ClickHandler { lifecycleScope.launch { NavigateToChatContinuation(this@ConversationListFragment, chat).navigate() } }
                }))
            }
        }, MNConsumer { DialogUtil.showError(it) })
}
