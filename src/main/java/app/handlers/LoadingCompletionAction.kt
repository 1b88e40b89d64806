/*
 * Runs after a loading step ends. Both modes close the LoadingDialog first, then notify the stored
 * action and consumer. The two public constructors take an action and a consumer in opposite
 * parameter orders, and that order alone picks the mode.
 */
package app.handlers

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.models.utils.MoreMenuResult
import com.syrino.android.ui.dialogs.LoadingDialog

import java.io.Serializable

class LoadingCompletionAction private constructor(
        val type: Int,
        val onSuccess: MNAction,
        val consumer: MNConsumer<Any?>
) : MNAction, Serializable
{
    constructor(onReported: MNAction,
            onDismiss: MNConsumer<Any?>) : this(TYPE_REPORTED, onReported, onDismiss)

    constructor(consumer: MNConsumer<Any?>,
            onSuccess: MNAction) : this(TYPE_SUCCESS, onSuccess, consumer)

    override fun runThrows()
    {
        when (type)
        {
            // The consumer receives true before the success action runs.
            TYPE_SUCCESS ->
            {
                LoadingDialog.close()
                consumer.accept(true)
                onSuccess.run()
            }
            else ->
            {
                // TYPE_REPORTED
                LoadingDialog.close()
                // In the reported mode, onSuccess holds onReported and consumer holds onDismiss,
                // which receives MoreMenuResult.create(8).
                MNCallback.safeInvoke(onSuccess)
                MNCallback.safeInvoke(consumer, MoreMenuResult.create(8))
            }
        }
    }

    companion object
    {
        private val TYPE_SUCCESS = 0
        private val TYPE_REPORTED = 1
    }
}
