/*
 * Dismiss listener that relaunches the app core with false when kind is 2 and does nothing for any
 * other kind. The intent is not read.
 */
package listeners

import android.content.Intent
import com.syrino.android.app.callbacks.OnDialogDismissListener
import com.syrino.android.app.managers.App
import java.io.Serializable

class DialogDismissCallback(private val kind: Int) : OnDialogDismissListener, Serializable {
    override fun onDismiss(dataIntent: Intent?) {
        if (kind == 2) App.launchAppCore(false)
    }
}
