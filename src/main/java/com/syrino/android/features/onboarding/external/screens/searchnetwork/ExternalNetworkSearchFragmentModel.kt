/*
 * Backs the network search screen. A search loader queries networks by term and notifies the
 * recycler model after each load. Each row shows a network name, and tapping it goes to onboarding
 * callback 13.
 */
package com.syrino.android.features.onboarding.external.screens.searchnetwork

import app.ui.lambdas.ExternalOnboardingCallback
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.data.query.SearchLoader
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel as Base
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.recycler.*

class ExternalNetworkSearchFragmentModel(handler: SubscriptionHandler) : Base(handler) {
    override val screen = ExternalOnboardingScreen.NETWORK_SEARCH
    // Hides the inherited footer; it stays null if the base supplies none.
    override val footerModel = super.footerModel?.apply { gone() }
    // onLoaded refers to resultsModel, which is declared below; this works because the lambda runs
    // only after a load finishes, once construction is done.
    val searchLoader: SearchLoader<Network> = SearchLoader("networks?query=", ::Network).apply { onLoaded = { resultsModel.notifyDataSetChanged() } }
    // The adapter is built over the loader's items, and onLoaded refreshes the list through
    // notifyDataSetChanged.
    val resultsModel = RecyclerModel().apply { adapter = ComponentAdapter(searchLoader.items, listOf(TextRowBinder(Network::name) { ExternalOnboardingCallback(13).accept(it) })) }
}
