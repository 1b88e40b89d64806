package com.syrino.android.features.profile.screens

import android.app.AlertDialog
import android.os.Bundle
import android.view.*
import android.widget.*
import com.syrino.android.R
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.models.User
import com.syrino.android.features.aboutmegenerator.usecases.GetAboutMeQuestionsImpl
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.utils.DialogHelper

class LegacyProfileEditFragment : MBFragment() {
    var aiInteractionId: String? = null
    private lateinit var bio: EditText
    private lateinit var introduction: EditText

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            bio = EditText(context).also(::addView)
            introduction = EditText(context).also(::addView)
        }

    fun populateUser(user: User) {
        bio.setText(user.miniBio)
        introduction.setText(user.introduction)
    }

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
