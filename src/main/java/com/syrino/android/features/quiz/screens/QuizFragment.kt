/*
 * Builds a quiz screen from a JSON object whose "questions" array holds one array per question:
 * element 0 is the question text and the rest are choices, each shown as a tappable text row. A
 * tap records that choice's index in the view model's answers list. The submit button passes the
 * fragment and the view model to a tagged action.
 */
package com.syrino.android.features.quiz.screens

import app.actions.TaggedAction
import com.syrino.android.R
import com.syrino.android.app.component.button.*
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.ui.handlers.ClickHandler
import com.syrino.android.data.constants.TextStyle
import com.syrino.android.extensions.toMNString
import com.syrino.android.features.quiz.viewmodel.QuizViewModel
import com.syrino.android.ui.components.TextComponent
import com.syrino.android.ui.components.TextModel
import com.syrino.android.ui.fragments.component.FullComponentFragment
import org.json.JSONObject

class QuizFragment(private val quiz: JSONObject = JSONObject()) : FullComponentFragment() {
    val actionButton = ButtonComponent(ButtonModel().apply { buttonText = MNString.fromStringRes(R.string.submit) })

    override fun onSetupComponents() {
        // The quiz object must contain "id" and "questions", since org.json's getLong and
        // getJSONArray throw JSONException when a key is missing.
        val viewModel = QuizViewModel(quiz.getLong("id"))
        val questions = quiz.getJSONArray("questions")
        for (q in 0 until questions.length()) {
            val choices = questions.getJSONArray(q)
            // This adds a -1 slot for each question, meaning "no choice yet", so answers[q] exists
            // before any click handler writes to it.
            viewModel.answers += -1
            addBodyText(choices.getString(0).toMNString())
            for (c in 1 until choices.length()) addBodyComponent(TextComponent(TextModel().apply {
                text = choices.getString(c).toMNString()
                // Choice c sits at array index c but is stored as c - 1. For ["Q?", "A", "B"],
                // tapping "B" (c = 2) stores 1.
                onClickHandler = ClickHandler { viewModel.answers[q] = c - 1; setStyle(TextStyle.TEXT_STYLE_TITLE_MEDIUM); markDirty() }
            }).withDefaultHorizontalMargins())
        }
        actionButton.model.setOnClickHandler { TaggedAction(this, viewModel, 15).run() }
        addFooterComponent(actionButton.withDefaultHorizontalMargins())
    }
}
