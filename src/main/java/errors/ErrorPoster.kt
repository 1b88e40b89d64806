package errors

import com.syrino.android.ui.utils.DialogHelper

/** Shows the error's message in an error dialog; posted to the main thread. */
class ErrorPoster(private val error: Throwable) : Runnable {
    override fun run() = DialogHelper.showErrorDialog(error.message)
}
