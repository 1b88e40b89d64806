package com.syrino.android.ui.dialogs

import com.syrino.android.app.callbacks.MNAction

/** A dialog holding screens whose actions close it. */
open class BaseContainerDialog : MBDialog() {
    companion object {
        /** Closes [dialog], then runs [action], which may show what comes next. */
        @JvmStatic
        fun handleAction(dialog: BaseContainerDialog, action: MNAction) {
            dialog.dismissNow()
            action.run()
        }
    }
}
