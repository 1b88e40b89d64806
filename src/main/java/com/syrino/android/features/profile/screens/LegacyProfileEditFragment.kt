package com.syrino.android.features.profile.screens

import android.app.AlertDialog
import com.syrino.android.R
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.aboutmegenerator.usecases.GetAboutMeQuestionsImpl
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.utils.DialogHelper

/** Edits the signed-in member's profile. */
class LegacyProfileEditFragment : MBFragment() {
    /** Loads the about-me questions, [setBusy] marking their button busy meanwhile, and lists them. */
    internal suspend fun fetchAboutMeQuestions(getAboutMeQuestions: GetAboutMeQuestionsImpl, setBusy: (Boolean) -> Unit) {
        setBusy(true)
        val questions = try {
            getAboutMeQuestions()
        } catch (e: CommandError) {
            DialogHelper.showErrorDialog(e)
            return
        } finally {
            setBusy(false)
        }
        AlertDialog.Builder(requireContext()).setTitle(R.string.about_me_questions).setItems(questions.toTypedArray(), null).show()
    }
}
