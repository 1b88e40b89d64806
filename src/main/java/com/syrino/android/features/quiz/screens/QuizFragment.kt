package com.syrino.android.features.quiz.screens

import com.syrino.android.R
import com.syrino.android.app.component.button.*
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.fragments.component.FullComponentFragment

class QuizFragment : FullComponentFragment() {
    val actionButton = ButtonComponent(ButtonModel().apply { buttonText = MNString.fromStringRes(R.string.submit) })

    override fun onSetupComponents() = addFooterComponent(actionButton.withDefaultHorizontalMargins())
}
