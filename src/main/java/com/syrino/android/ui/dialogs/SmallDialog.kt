/*
 * Builds an alert dialog fragment with a title and an optional single button. SmallDialogBuilder
 * writes the title, the button and the outside-tap setting into its fields, and FragmentNavigator
 * then shows the dialog. onCreateDialog reads those fields when the dialog is created. On
 * dismissal, each registered listener gets the return intent, which stays null unless
 * setReturnIntent was called.
 */
package com.syrino.android.ui.dialogs

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import com.syrino.android.app.callbacks.OnDialogDismissListener
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.data.models.ActionWithTitle

class SmallDialog : MBDialog() {
    internal var title = MNString.EMPTY
    internal var gutter: ActionWithTitle? = null
    internal var autoDismissOnOutsideClick = true
    private val dismissListeners = ArrayList<OnDialogDismissListener>()
    private var returnIntent: Intent? = null

    fun addOnDismissListener(listener: OnDialogDismissListener) {
        dismissListeners += listener
    }

    fun setReturnIntent(intent: Intent) {
        returnIntent = intent
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) = AlertDialog.Builder(requireContext())
        .setTitle(title.get(requireContext()))
        .apply { gutter?.let { setPositiveButton(it.title) { _, _ -> it.action?.run() } } }
        .create()
        .apply { setCanceledOnTouchOutside(autoDismissOnOutsideClick) }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Listeners run in the order they were added, after the fragment's own dismissal handling.
        dismissListeners.forEach { it.onDismiss(returnIntent) }
    }
}

class SmallDialogBuilder(private val dialog: SmallDialog) {
    fun withAutoDismissOnOutsideClick(dismiss: Boolean) = apply { dialog.autoDismissOnOutsideClick = dismiss }

    fun withTitle(title: MNString) = apply { dialog.title = title }

    fun withGutter(action: ActionWithTitle) = apply { dialog.gutter = action }

    fun show() = FragmentNavigator.showDialog(dialog)
}
