/*
 * Handles a failed refresh. It closes the loading dialog, shows the error in a dialog, then passes
 * false to the wrapped consumer.
 */
package consumers

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable

class RefreshFailureConsumer(val kind: Int, val consumer: MNConsumer<Any?>) : MNConsumer<CommandError>, Serializable {
    override fun acceptThrows(error: CommandError) {
        LoadingDialog.close()
        DialogUtil.showError(error)
        consumer.accept(false)
    }
}
