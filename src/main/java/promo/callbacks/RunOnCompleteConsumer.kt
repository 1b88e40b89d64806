/*
 * Completes a pending operation for one of many numbered cases, and the type fixed at construction
 * decides what the result must be and what happens around onComplete. Each case first casts the
 * result to its expected class, so a mismatched result throws before any side effect. Most cases
 * expect CommandError, and others expect Intent, CheerData, Int or the button models. Error cases
 * may log, hide the keyboard, or show an error dialog or toast, and then run onComplete. Unknown
 * types offer a retry dialog instead.
 */
package promo.callbacks

import android.content.Intent

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.component.floatingactionbutton.FloatingActionButtonModel
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.CheerData
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.utils.DialogHelper
import com.syrino.android.ui.utils.DialogUtil

import dialogs.RetryDialogCallbacks

import java.io.Serializable

import timber.log.Timber

/**
 * The instance keeps only the type and the action, and depending on the case onComplete is called
 * through run or through MNCallback.safeInvoke.
 */
class RunOnCompleteConsumer(val type: Int, val onComplete: MNAction) : MNConsumer<Any?>, Serializable {
    override fun acceptThrows(obj: Any?) {
        // The type picks which completion callback this instance stands for.
        when (type) {
            0 -> {
                // Here the dialog is shown before onComplete runs, while cases 2, 4, 6, 7 and 19
                // reverse that order. Moving a case between these groups changes whether the
                // dialog is already showing when onComplete runs.
                val error = obj as CommandError
                DialogUtil.showError(error)
                onComplete.run()
            }
            1 -> {
                val error = obj as CommandError
                // Case 1 only logs the error at debug level and shows nothing to the user.
                Timber.d(error)
                onComplete.run()
            }
            2 -> {
                val error = obj as CommandError
                onComplete.run()
                DialogUtil.showError(error)
            }
            3 -> {
                obj as Intent
                onComplete.run()
            }
            4 -> {
                val error = obj as CommandError
                onComplete.run()
                DialogUtil.showError(error)
            }
            5 -> {
                obj as Intent
                onComplete.run()
            }
            6 -> {
                val error = obj as CommandError
                onComplete.run()
                DialogUtil.showError(error)
            }
            7 -> {
                val error = obj as CommandError
                onComplete.run()
                DialogUtil.showError(error)
            }
            8 -> {
                val error = obj as CommandError
                Timber.w("Un-Cheer Failed: ${error.message}")
                // The cheer cases 8 to 10 log a message and complete through MNCallback.safeInvoke
                // rather than calling run directly.
                MNCallback.safeInvoke(onComplete)
            }
            9 -> {
                obj as CheerData
                Timber.d("Cheer Success")
                MNCallback.safeInvoke(onComplete)
            }
            10 -> {
                val error = obj as CommandError
                Timber.w("Cheer Failed: ${error.message}")
                MNCallback.safeInvoke(onComplete)
            }
            11 -> {
                obj as CommandError
                onComplete.run()
            }
            12 -> {
                val error = obj as CommandError
                DialogUtil.showError(error)
                MNCallback.safeInvoke(onComplete)
            }
            13 -> {
                // A null or non-Int result throws here, before onComplete runs.
                obj as Int
                onComplete.run()
            }
            14 -> {
                obj as Int
                onComplete.run()
            }
            15 -> {
                val error = obj as CommandError
                onComplete.run()
                // Case 15 reports the error as a toast instead of a dialog, after onComplete.
                ToastUtil.showError(error)
            }
            16 -> {
                obj as CommandError
                onComplete.run()
            }
            17 -> {
                // Case 17 is the only case whose cast accepts null, so a missing error still logs
                // and completes.
                obj as CommandError?
                Timber.d("Could not refresh the space data")
                onComplete.run()
            }
            18 -> {
                obj as CommandError
                onComplete.run()
            }
            19 -> {
                val error = obj as CommandError
                onComplete.run()
                DialogUtil.showError(error)
            }
            20 -> {
                obj as FloatingActionButtonModel
                onComplete.run()
            }
            21 -> {
                val error = obj as CommandError
                Timber.w("Could not refresh network: %s", error.message)
                MNCallback.safeInvoke(onComplete)
                // Unlike case 28, the action runs before the error dialog is shown.
                DialogUtil.showError(error)
            }
            22 -> {
                obj as ButtonModel
                onComplete.run()
            }
            23 -> {
                obj as ButtonModel
                onComplete.run()
            }
            24 -> {
                val error = obj as CommandError
                // Cases 24, 25 and 27 hide the keyboard first, then complete, then show the error.
                AppUtil.hideKeyboard()
                onComplete.run()
                DialogUtil.showError(error)
            }
            25 -> {
                val error = obj as CommandError
                AppUtil.hideKeyboard()
                onComplete.run()
                DialogUtil.showError(error)
            }
            26 -> {
                obj as ButtonModel
                onComplete.run()
            }
            27 -> {
                val error = obj as CommandError
                AppUtil.hideKeyboard()
                onComplete.run()
                DialogUtil.showError(error)
            }
            28 -> {
                val error = obj as CommandError
                Timber.d("Unable to refresh user: %s", error.message)
                DialogUtil.showError(error)
                MNCallback.safeInvoke(onComplete)
            }
            else -> {
                // Any type outside 0 to 28, including negative ones, lands here. onComplete is not
                // run now but is handed to the retry dialog callbacks along with the refresh
                // strings.
                obj as CommandError
                DialogHelper.showRetryDialog(
                    R.string.oops_something_wrong,
                    R.string.purchase_complete_refresh_user_description,
                    R.string.refresh,
                    RetryDialogCallbacks(2, onComplete)
                )
            }
        }
    }
}
