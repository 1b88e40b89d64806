/*
 * Shows alert dialogs on the main activity. Error dialogs have an OK button and can be built from
 * a string, a string resource or a CommandError. A retry dialog runs a callback from its positive
 * button. Each error overload funnels into the string version, which falls back to a generic
 * message when given null.
 */
package com.syrino.android.ui.utils

import android.app.AlertDialog
import androidx.annotation.StringRes
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.network.CommandError
import com.syrino.android.contexts.MBApplication

object DialogHelper {
    @JvmStatic
    fun showErrorDialog(message: String?) {
        val activity = MBApplication.mainActivity
        AlertDialog.Builder(activity)
            .setMessage(message ?: activity.getString(R.string.something_went_wrong))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /**
     * The resource is resolved through the application context, not the activity.
     */
    @JvmStatic
    fun showErrorDialog(@StringRes res: Int) = showErrorDialog(MBApplication.getContext().getString(res))

    @JvmStatic
    fun showErrorDialog(error: CommandError) = showErrorDialog(error.message)

    @JvmStatic
    fun showRetryDialog(@StringRes title: Int, @StringRes message: Int, @StringRes button: Int, onRetry: MNAction) {
        AlertDialog.Builder(MBApplication.mainActivity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(button) { _, _ -> onRetry.run() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
