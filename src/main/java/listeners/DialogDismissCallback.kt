package listeners

import android.content.Intent
import com.syrino.android.app.callbacks.OnDialogDismissListener
import com.syrino.android.app.managers.App
import java.io.Serializable

/** Runs when a dialog closes; [kind] 2: after the host-approval gate, relaunches the app into the approved network. */
class DialogDismissCallback(private val kind: Int) : OnDialogDismissListener, Serializable {
    override fun onDismiss(dataIntent: Intent?) {
        if (kind == 2) App.launchAppCore(false)
    }
}
