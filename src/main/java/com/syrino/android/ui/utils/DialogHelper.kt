package com.syrino.android.ui.utils

import android.app.AlertDialog
import androidx.annotation.StringRes
import com.syrino.android.R
import com.syrino.android.app.network.CommandError
import com.syrino.android.contexts.MBApplication

/**
 * Error dialogs over the main activity.
 */
object DialogHelper {
    /** Shows the message, or a generic one when there is none. */
    @JvmStatic
    fun showErrorDialog(message: String?) {
        val activity = MBApplication.mainActivity
        AlertDialog.Builder(activity)
            .setMessage(message ?: activity.getString(R.string.something_went_wrong))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    @JvmStatic
    fun showErrorDialog(@StringRes res: Int) = showErrorDialog(MBApplication.getContext().getString(res))

    @JvmStatic
    fun showErrorDialog(error: CommandError) = showErrorDialog(error.message)
}
