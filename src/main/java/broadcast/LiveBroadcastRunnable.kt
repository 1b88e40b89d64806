/*
 * Runnable that hides the live broadcast loading model, then calls the fragment's updateControls
 * with true.
 */
package broadcast

import com.syrino.android.features.live.components.LiveBroadcastLoadingModel
import com.syrino.android.features.live.views.fragments.LiveBroadcastFragment

class LiveBroadcastRunnable(val model: LiveBroadcastLoadingModel, val fragment: LiveBroadcastFragment) : Runnable {
    override fun run() {
        model.gone()
        fragment.updateControls(true)
    }
}
