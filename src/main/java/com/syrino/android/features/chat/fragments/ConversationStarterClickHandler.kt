/*
 * Handles a tap on a conversation-starter button. It first shows loading text on the captured
 * button model, then fetches a starter in the fragment's lifecycle scope. The result goes to the
 * fragment's onConversationStarterFetched, and a failure goes to a
 * ConversationStarterFailureHandler built from the same model and action.
 */
package com.syrino.android.features.chat.fragments

import androidx.lifecycle.lifecycleScope

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.models.strings.MNString

import kotlinx.coroutines.launch

class ConversationStarterClickHandler(
    private val model: ButtonModel,
    private val fragment: LegacyBaseConversationDetailFragment
) : (ButtonModel, MNAction) -> Unit {

    /**
     * The model parameter is ignored. The qualified this@ references use the captured model, which
     * the loading text, the success callback and the failure handler all share.
     */
    override fun invoke(model: ButtonModel, action: MNAction) {
        this@ConversationStarterClickHandler.model
            .setButtonText(MNString.fromStringRes(R.string.conversation_starter_loading))
        // markDirty is called after the text changes and before the fetch is launched, so the
        // loading state is flagged ahead of any result.
        this@ConversationStarterClickHandler.model.markDirty()

        fragment.lifecycleScope.launch {
            fragment.conversation.fetchConversationStarter(
                { starter ->
                    fragment.onConversationStarterFetched(
                        this@ConversationStarterClickHandler.model,
                        starter,
                        action
                    )
                },
                ConversationStarterFailureHandler(this@ConversationStarterClickHandler.model, action, 7)
            )
        }
    }
}
