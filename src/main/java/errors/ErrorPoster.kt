/*
 * Runnable that shows the throwable's message in an error dialog, or the generic text when there
 * is no message.
 */
package errors

import com.syrino.android.ui.utils.DialogHelper

class ErrorPoster(private val error: Throwable) : Runnable {
    override fun run() = DialogHelper.showErrorDialog(error.message)
}
