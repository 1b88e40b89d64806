/*
 * Shows a prompt that, once wired by completeInto, fades out on click and then dispatches with its
 * completion view.
 */
package com.syrino.android.features.feed.cards.prompt.profile.base.small

import android.content.Context
import app.actions2.DispatchAction
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.feed.cards.prompt.profile.base.small.complete.SmallCompletePromptView
import com.syrino.android.ui.views.CustomTextView

class SmallIndividualPromptCard(context: Context, prompt: MNString, val completedText: MNString) : CustomTextView(context) {
    init {
        setText(prompt)
    }

    /**
     * Cancels any running fade and restores full opacity, so the card can be shown again after
     * completeInto faded it out.
     */
    fun clearTransitionState(shown: Boolean) {
        animate().cancel()
        alpha = 1f
        visibility = if (shown) VISIBLE else GONE
    }

    fun completeInto(view: SmallCompletePromptView) = setOnClickListener { animate().alpha(0f).withEndAction { DispatchAction(this, view, 1).run() } }
}
