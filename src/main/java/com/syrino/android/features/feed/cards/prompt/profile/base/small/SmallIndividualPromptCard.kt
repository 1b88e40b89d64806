package com.syrino.android.features.feed.cards.prompt.profile.base.small

import android.content.Context
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.views.CustomTextView

/** A small card asking for a profile detail. */
class SmallIndividualPromptCard(context: Context, prompt: MNString, val completedText: MNString) : CustomTextView(context) {
    init {
        setText(prompt)
    }

    /** Ends the card's fade, leaving it shown or gone. */
    fun clearTransitionState(shown: Boolean) {
        animate().cancel()
        alpha = 1f
        visibility = if (shown) VISIBLE else GONE
    }
}
