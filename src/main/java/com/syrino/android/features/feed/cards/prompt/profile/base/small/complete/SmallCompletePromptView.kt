/*
 * Displays the completed text held by a prompt card, so it can stand in for that card once the
 * card fades out.
 */
package com.syrino.android.features.feed.cards.prompt.profile.base.small.complete

import android.content.Context
import com.syrino.android.features.feed.cards.prompt.profile.base.small.SmallIndividualPromptCard
import com.syrino.android.ui.views.CustomTextView

class SmallCompletePromptView(context: Context) : CustomTextView(context) {
    fun populateFromPrompt(card: SmallIndividualPromptCard) = setText(card.completedText)
}
