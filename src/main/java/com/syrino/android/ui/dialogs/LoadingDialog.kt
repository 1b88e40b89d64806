/*
 * Keeps at most one blocking spinner dialog on the main activity. showDark closes any earlier
 * dialog before it builds a new one, so repeated calls never stack dialogs.
 */
package com.syrino.android.ui.dialogs

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.widget.ProgressBar
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.contexts.MBApplication

object LoadingDialog {
    private var dialog: Dialog? = null

    @JvmStatic
    fun showDark() {
        close()
        val activity = MBApplication.mainActivity
        dialog = Dialog(activity).apply {
            setContentView(ProgressBar(activity))
            // Back presses and outside taps cannot dismiss it, so callers must call close().
            setCancelable(false)
            window?.setBackgroundDrawable(ColorDrawable(MNColor.black.argb))
            show()
        }
    }

    @JvmStatic
    fun close() {
        dialog?.dismiss()
        dialog = null
    }
}
