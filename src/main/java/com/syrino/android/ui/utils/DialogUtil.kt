/*
 * Error dialog entry points. The one-argument overloads forward to DialogHelper. The retry
 * overload builds its own dialog with a retry button and a cancel button that only closes it.
 */
package com.syrino.android.ui.utils

import android.app.AlertDialog
import androidx.annotation.StringRes
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.network.CommandError
import com.syrino.android.contexts.MBApplication

object DialogUtil {
    @JvmStatic
    fun showError(error: CommandError) = DialogHelper.showErrorDialog(error)

    @JvmStatic
    fun showError(@StringRes res: Int) = DialogHelper.showErrorDialog(res)

    @JvmStatic
    fun showError(error: CommandError, retry: MNAction) {
        AlertDialog.Builder(MBApplication.mainActivity)
            .setMessage(error.message ?: MBApplication.getContext().getString(R.string.something_went_wrong))
            .setPositiveButton(R.string.error_retry) { _, _ -> retry.run() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    @JvmStatic
    fun showBoostContextualError(error: CommandError) = showError(error)
}
