package com.syrino.android.ui.utils

import androidx.annotation.StringRes
import com.syrino.android.app.network.CommandError

/**
 * Shows errors to the user in a dialog.
 */
object DialogUtil {
    @JvmStatic
    fun showError(error: CommandError) = DialogHelper.showErrorDialog(error)

    @JvmStatic
    fun showError(@StringRes res: Int) = DialogHelper.showErrorDialog(res)
}
