/*
 * Turns one question model into a label showing the question and an edit field. The field's text
 * changes and focus changes go through question answer consumers tagged 0 and 1, each holding this
 * composite.
 */
package com.syrino.android.features.onboarding.external.screens.user.questions.components

import app.onboarding.QuestionAnswerConsumer
import com.syrino.android.app.component.edit.EditComponent
import com.syrino.android.app.component.edit.EditModel
import com.syrino.android.app.ui.handlers.TextChangeHandler
import com.syrino.android.ui.components.TextComponent
import com.syrino.android.ui.components.TextModel
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class ExternalQuestionAnswerComposite(private val model: ExternalQuestionAnswerModel) {
    private val answerModel = EditModel().apply {
        textChangeHandler = TextChangeHandler { QuestionAnswerConsumer(this@ExternalQuestionAnswerComposite, 0).accept(this, it) }
        focusChangeHandler = QuestionAnswerConsumer(this@ExternalQuestionAnswerComposite, 1)
    }
    val components = listOf(TextComponent(TextModel().apply { text = model.question }), EditComponent(answerModel))

    /**
     * Exposes the question model under its base type, for the consumers that hold this composite.
     */
    fun getModel(): BaseComponentModel = model
}
