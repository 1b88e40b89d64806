/*
 * Navigates to a conversation by creating its detail fragment and showing it.
 */
package com.syrino.android.app.navigation.commands

import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.chat.fragments.LegacyBaseConversationDetailFragment

class NavigateToChat(val conversation: Conversation) : NavigationCommand {
    override fun navigate() = LegacyBaseConversationDetailFragment.newInstance(conversation).show()
}
