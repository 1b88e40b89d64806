/*
 * Holds one screening question and its answer text. The answer changes only through
 * signalAnswerChanged, which stores the new text first and then notifies the optional listener.
 */
package com.syrino.android.features.onboarding.external.screens.user.questions.components

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class ExternalQuestionAnswerModel(val question: MNString) : BaseComponentModel() {
    /**
     * Starts empty, so a question that is never edited is submitted as an empty string.
     */
    var answer = ""
        private set
    var onAnswerChanged: MNConsumer<String>? = null
    var onFocus: MNAction? = null

    fun signalAnswerChanged(answer: String) {
        this.answer = answer
        MNCallback.safeInvoke(onAnswerChanged, answer)
    }

    /**
     * Does nothing harmful when no focus action is set, because it goes through safeInvoke.
     */
    fun signalOnFocus() = MNCallback.safeInvoke(onFocus)
}
