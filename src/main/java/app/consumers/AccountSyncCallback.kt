/*
 * Reacts to the result of an account sync started from a navigation button, returning the button
 * to idle in both branches. Action 0 reads obj as an AppSessionResult and toasts or shows an
 * error; any other action reads it as a CommandError.
 */
package app.consumers

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppSessionResult
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.components.NavigationButtonModel
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable

class AccountSyncCallback(
    val model: NavigationButtonModel,
    val action: Int
) : MNConsumer<Any>, Serializable {
    override fun acceptThrows(obj: Any) =
        when(action) {
            0 -> {
                // Action 0 throws ClassCastException if obj is anything but an AppSessionResult.
                val result = obj as AppSessionResult
                model.markIdle()

                if(result.isSuccess) {
                    ToastUtil.showSuccess(R.string.synced)
                } else {
                    DialogUtil.showError(result.originalError)
                }
            }
            else -> {
                obj as CommandError
                model.markIdle()
            }
        }
}
