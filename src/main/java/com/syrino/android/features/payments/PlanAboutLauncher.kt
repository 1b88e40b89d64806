/*
 * Fetches a bundle by id, then opens the plan about screen for it with the stored space and the
 * "online" presence filter. Failures go to a navigation failure consumer that holds the builder.
 */
package com.syrino.android.features.payments

import app.handlers.NavigationFailureConsumer
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.Space
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.Command
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.features.payments.screens.InternalPlanAboutFragment
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable

object PlanAboutLauncher {
    /**
     * Keeps only the bundle id and space, so navigate can run later from a stored builder.
     */
    class BundleNavigationBuilder(private val bundleId: Long, private val space: Space) : Serializable {
        fun navigate() = Command("GET", "bundles/$bundleId").send(FragmentNavigator.subscriptionHandler, ::BundleData, MNConsumer {
            InternalPlanAboutFragment.create(it).apply { space = this@BundleNavigationBuilder.space; presenceFilterID = "online" }.show()
        }, NavigationFailureConsumer(this, 0))

        /**
         * Shows the command error in a dialog.
         */
        fun onFailure(error: CommandError) = DialogUtil.showError(error)
    }
}
