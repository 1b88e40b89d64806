/*
 * Legacy profile editor built in code. It shows a cover image, bio and introduction fields, an
 * about-me questions button, and buttons for cover photo, location, taking a photo and saving. On
 * view creation it downloads the cover and then fills the fields from the current user. Back press
 * asks whether to save unless nothing has changed. Saving puts both fields into the user's pending
 * changes and sends them.
 */
package com.syrino.android.features.profile.screens

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.*
import android.widget.*
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import app.actions.TaggedAction
import app.payments.about.ProfileErrorConsumer
import com.syrino.android.R
import com.syrino.android.app.callbacks.*
import com.syrino.android.app.component.button.*
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.data.models.User
import com.syrino.android.features.aboutmegenerator.usecases.GetAboutMeQuestionsImpl
import com.syrino.android.features.chat.fragments.CallbackConsumer
import com.syrino.android.models.utils.images.ImgUtil
import com.syrino.android.ui.dialogs.*
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.utils.DialogHelper
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Dismiss events of its dialogs are delegated to BackOnDismissListener(true).
 */
class LegacyProfileEditFragment : MBFragment(), OnDialogDismissListener by BackOnDismissListener(true) {
    var aiInteractionId: String? = null
    private lateinit var bio: EditText
    private lateinit var introduction: EditText
    private lateinit var cover: ImageView

    /**
     * The lateinit views are assigned here, so they exist only after onCreateView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            cover = ImageView(context).also(::addView)
            bio = EditText(context).also(::addView)
            introduction = EditText(context).also(::addView)
            ButtonComponent(ButtonModel().apply {
                setComponentStyle(CompactFillButtonStyle())
                setButtonText(MNString.fromStringRes(R.string.about_me_questions))
                // The clicked button model is passed to the fetch lambda, which runs in the
                // fragment's lifecycle scope.
                setOnClickHandler(MNConsumer { lifecycleScope.launch(block = FetchAboutMeQuestionsLambda(this@LegacyProfileEditFragment, GetAboutMeQuestionsImpl(), it)) })
            }).renderInto(this)
            // Each label resource is paired with its action, and the buttons are added in list
            // order below the about-me button.
            listOf<Pair<Int, () -> Unit>>(R.string.choose_cover_photo to { LegacyCoverPhotoDialog(context).show() },
                R.string.location to { SearchLocationFragment().show() }, R.string.take_photo to {
                    AlertDialog.Builder(context).setMessage(R.string.take_photo).setNegativeButton(android.R.string.cancel, null)
                        .setPositiveButton(android.R.string.ok) { _, _ -> CallbackConsumer(this@LegacyProfileEditFragment, true, 2).accept(true) }.show()
                }, R.string.save to ::save).forEach { (text, action) -> addView(Button(context).apply { setText(text); setOnClickListener { action() } }) }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val user = User.current()
        // Tied to the view lifecycle, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Unchanged means both fields equal the user's values and the pending changes are
            // empty; an edited bio or a location from onUpdateFragmentView makes it show the save
            // dialog.
            if ("${bio.text}" == user.miniBio && "${introduction.text}" == user.introduction && user.changes.length() == 0) BackPressedAction() else SmallDialog().let { dialog ->
                dialog.addOnDismissListener { if (it?.getBooleanExtra("save", false) == true) save() else TaggedAction(this@LegacyProfileEditFragment, dialog, 24).run() }
                // The gutter's save action has a fresh AtomicBoolean as owner, the dialog as
                // payload, and tag 26.
                SmallDialogBuilder(dialog).withTitle(MNString.fromStringRes(R.string.save_changes)).withGutter(ActionWithTitle(R.string.save, TaggedAction(AtomicBoolean(), dialog as Any, 26))).show()
            }
        }
        lifecycleScope.launch {
            // populateUser runs only after the download yields a bitmap; a null result runs the
            // action tagged 11 with the user, and the fields are not filled.
            ImgUtil.download(user.backgroundUrl)?.let { cover.setImageBitmap(it); populateUser(user) } ?: TaggedAction(this@LegacyProfileEditFragment, user, 11).run()
        }
    }

    override fun onUpdateFragmentView(intent: Intent) {
        // A location extra is only queued in the pending changes; it is sent with the next save.
        intent.getStringExtra("location")?.let { User.current().changes.put("location", it) }
    }

    private fun save() {
        // The loading dialog shows before the fields are added to pending changes and saved.
        // Success runs an action tagged 10 around BackPressedAction, and failure goes to profile
        // error consumer 18.
        LoadingDialog.showDark()
        User.current().changes.put("mini_bio", "${bio.text}").put("introduction", "${introduction.text}")
        User.current().saveChanges(this, TaggedAction(this, MNAction(BackPressedAction), 10), ProfileErrorConsumer(18))
    }

    fun populateUser(user: User) {
        bio.setText(user.miniBio)
        introduction.setText(user.introduction)
    }

    /**
     * setBusy(false) runs in finally, so busy is cleared after success and after any failure. A
     * CommandError shows an error dialog and returns without listing questions; other exceptions
     * still propagate.
     */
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
        // Lists the questions with no item click handler.
        AlertDialog.Builder(requireContext()).setTitle(R.string.about_me_questions).setItems(questions.toTypedArray(), null).show()
    }
}
