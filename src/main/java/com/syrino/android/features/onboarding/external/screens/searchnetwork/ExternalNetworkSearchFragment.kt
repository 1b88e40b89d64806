/*
 * Network search step of external onboarding. Each edit in the text field overwrites the term on
 * one search bar model and runs a tagged action on the view model. The list below renders the view
 * model's recycler model.
 */
package com.syrino.android.features.onboarding.external.screens.searchnetwork

import app.actions.TaggedAction
import com.syrino.android.R
import com.syrino.android.app.component.edit.*
import com.syrino.android.app.component.searchbar.SearchBarModel
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.ui.handlers.TextChangeHandler
import com.syrino.android.features.onboarding.external.BaseExternalOnboardingComponentFragment
import com.syrino.android.ui.components.recycler.RecyclerComponent

class ExternalNetworkSearchFragment : BaseExternalOnboardingComponentFragment<ExternalNetworkSearchFragmentModel>() {
    /**
     * One instance for the fragment's life; every keystroke replaces its term before the action
     * runs.
     */
    private val searchBarModel = SearchBarModel()

    override fun onSetupViewModel() = ExternalNetworkSearchFragmentModel(this)

    override fun onSetupComponents() {
        super.onSetupComponents()
        addBodyComponent(EditComponent(EditModel().apply {
            hintText = MNString.fromStringRes(R.string.search_networks)
            textChangeHandler = TextChangeHandler {
                searchBarModel.searchTerm = it
                // The search bar model is the owner, the view model the payload, and the tag is 5.
                TaggedAction(searchBarModel, viewModel, 5).run()
            }
        }))
        addBodyComponent(RecyclerComponent(viewModel.resultsModel))
    }
}
