/*
 * Shows short toasts from anywhere through the application context, and a long snackbar on the
 * main activity. Every success, neutral, default, warning and error variant ends in the same plain
 * toast, so the category does not change how it looks. Resource ids and MNString values are first
 * resolved to text. showStyle instead builds a snackbar on the main activity's fragment container.
 */
package com.syrino.android.models.utils

import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.CommandError
import com.syrino.android.contexts.MBApplication

object ToastUtil {
    @JvmStatic fun showSuccess(@StringRes res: Int) = show(res)
    @JvmStatic fun showSuccess(message: MNString) = show(message)
    @JvmStatic fun showNeutral(@StringRes res: Int) = show(res)
    @JvmStatic fun showDefault(@StringRes res: Int) = show(res)
    @JvmStatic fun showDefault(message: String) = show(message)
    @JvmStatic fun showWarning(@StringRes res: Int) = show(res)
    @JvmStatic fun showWarning(message: MNString) = show(message)
    @JvmStatic fun showError(@StringRes res: Int) = show(res)
    @JvmStatic fun showError(message: String) = show(message)
    /**
     * A null error message shows an empty toast.
     */
    @JvmStatic fun showError(error: CommandError) = show(error.message.orEmpty())

    @JvmStatic
    fun showStyle(message: MNString, style: String, onClick: MNAction) {
        val activity = MBApplication.mainActivity
        // Clicking anywhere on the snackbar dismisses it before running onClick. Only the style
        // "error" changes the background, to red.
        Snackbar.make(activity.findViewById<View>(R.id.fragment_container), message.get(activity), Snackbar.LENGTH_LONG).apply {
            if (style == "error") view.setBackgroundColor(MNColor.red.argb)
            view.setOnClickListener {
                dismiss()
                onClick.run()
            }
        }.show()
    }

    private fun show(@StringRes res: Int) = show(MNString.fromStringRes(res))

    private fun show(message: MNString) = show(message.get(MBApplication.getContext()))

    private fun show(message: String) {
        Toast.makeText(MBApplication.getContext(), message, Toast.LENGTH_SHORT).show()
    }
}
