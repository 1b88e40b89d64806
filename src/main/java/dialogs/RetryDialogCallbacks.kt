/*
 * Serializable action that runs the wrapped action. The kind argument is not stored.
 */
package dialogs

import com.syrino.android.app.callbacks.MNAction
import java.io.Serializable

class RetryDialogCallbacks(kind: Int, private val action: MNAction) : MNAction, Serializable {
    override fun runThrows() = action.run()
}
