/*
 * Consumer that ignores its value and runs the action through MNCallback.safeInvoke.
 */
package results

import com.syrino.android.app.callbacks.*

class ActionSuccessCallback(kind: Int, private val action: MNAction) : MNConsumer<Any?> {
    override fun acceptThrows(answer: Any?) = MNCallback.safeInvoke(action)
}
