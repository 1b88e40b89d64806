/*
 * Passes a failure on to the BundleNavigationBuilder's onFailure after casting it to CommandError.
 * Both branches do the same, so every type value gives the same result, and an argument of another
 * class throws at the cast.
 */
package app.handlers

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.payments.PlanAboutLauncher

import java.io.Serializable

class NavigationFailureConsumer(
        val bundleBuilder: PlanAboutLauncher.BundleNavigationBuilder,
        val type: Int
) : MNConsumer<Any>, Serializable
{
    override fun acceptThrows(error: Any)
    {
        when (type)
        {
            TYPE_FLO_BUNDLE_FAILURE -> bundleBuilder.onFailure(error as CommandError)
            else ->
            {
                bundleBuilder.onFailure(error as CommandError)
            }
        }
    }

    companion object
    {
        private val TYPE_FLO_BUNDLE_FAILURE = 0
    }
}
