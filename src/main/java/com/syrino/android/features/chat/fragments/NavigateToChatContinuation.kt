/*
 * Sends a NavigateToChat command for the captured conversation on the fragment's navigation bus.
 * navigate suspends, so it must be called from a coroutine.
 */
package com.syrino.android.features.chat.fragments

import com.syrino.android.app.navigation.commands.NavigateToChat
import com.syrino.android.extensions.navigationBus
import com.syrino.android.features.chat.data.Conversation

class NavigateToChatContinuation(
    private val fragment: ConversationListFragment,
    private val conversation: Conversation
) {
    suspend fun navigate() {
        fragment.navigationBus.send(NavigateToChat(conversation))
    }
}
