/*
 * handleAction calls dismissNow on the dialog before running the action.
 */
package com.syrino.android.ui.dialogs

import com.syrino.android.app.callbacks.MNAction

open class BaseContainerDialog : MBDialog() {
    companion object {
        @JvmStatic
        fun handleAction(dialog: BaseContainerDialog, action: MNAction) {
            dialog.dismissNow()
            action.run()
        }
    }
}
