/*
 * Action that only writes a debug log line through Timber.
 */
package navigation

import com.syrino.android.app.callbacks.MNAction
import timber.log.Timber

class SpaceNavigationCallbacks(val kind: Int) : MNAction {
    override fun runThrows() = Timber.d("Navigated to the promo card's space")
}
