package results

import com.syrino.android.app.callbacks.*

/** Kind 6: the request succeeded, so [action] runs. */
class ActionSuccessCallback(kind: Int, private val action: MNAction) : MNConsumer<Any?> {
    override fun acceptThrows(answer: Any?) = MNCallback.safeInvoke(action)
}
