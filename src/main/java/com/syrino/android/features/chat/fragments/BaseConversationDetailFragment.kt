/*
 * Base chat detail fragment holding the conversation and a lazily created text composer.
 * fetchConversationStarter writes the fetched starter into the composer, overwriting a draft only
 * when replaceDraft is true or the composer is empty, and shows errors as a toast.
 */
package com.syrino.android.features.chat.fragments

import android.widget.EditText
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.fragments.component.FullComponentFragment

abstract class BaseConversationDetailFragment : FullComponentFragment() {
    lateinit var conversation: Conversation
    val composer by lazy { EditText(viewContext).apply { setHint(R.string.chat_composer_hint) } }

    suspend fun fetchConversationStarter(conversation: Conversation, replaceDraft: Boolean) = conversation.fetchConversationStarter(
        { if (replaceDraft || composer.text.isEmpty()) composer.setText(it) }, MNConsumer { ToastUtil.showError(it) })
}
