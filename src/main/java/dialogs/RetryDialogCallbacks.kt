package dialogs

import com.syrino.android.app.callbacks.MNAction
import java.io.Serializable

/** The retry button of a retry dialog; kind 2 runs the captured action again. */
class RetryDialogCallbacks(kind: Int, private val action: MNAction) : MNAction, Serializable {
    override fun runThrows() = action.run()
}
