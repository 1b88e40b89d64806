package navigation

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.FlexSpace
import timber.log.Timber

/** Kind 26: the promo card's space was reached. */
class SpaceNavigationCallbacks(val kind: Int) : MNConsumer<FlexSpace> {
    override fun acceptThrows(space: FlexSpace) = Timber.d("Navigated to space %d", space.id)
}
