package com.syrino.android.features.onboarding.external.screens

import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.models.SelectableCategory
import com.syrino.android.features.onboarding.external.BaseExternalOnboardingComponentFragment
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel as Base
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.PlaceholderComponent
import com.syrino.android.ui.components.recycler.*

/** Where a network's creator picks a category; a placeholder until the list is set up. */
class ExternalNetworkCategoryFragment : BaseExternalOnboardingComponentFragment<ExternalNetworkCategoryFragmentModel>() {
    val recyclerComponent = RecyclerComponent(RecyclerModel())
    val placeholder = PlaceholderComponent()

    override fun onSetupViewModel() = ExternalNetworkCategoryFragmentModel(this)

    override fun onSetupComponents() {
        super.onSetupComponents()
        addBodyComponent(placeholder)
    }
}

/** Model of the category screen: the categories of the app's list. */
class ExternalNetworkCategoryFragmentModel(handler: SubscriptionHandler) : Base(handler) {
    override val screen = ExternalOnboardingScreen.NETWORK_CATEGORY
    val categories = MBApplication.getContext().resources.getStringArray(R.array.network_categories).map(::SelectableCategory)
}

/** Model of the screen that names a new network. */
class ExternalNetworkNameFragmentModel(handler: SubscriptionHandler) : Base(handler) {
    override val screen = ExternalOnboardingScreen.NETWORK_NAME
}

/** [heading], then [categories] (the selected one ticked); a tapped one goes to [onSelect] and scrolls into view. */
class ExternalNetworkCategoryAdapter(
    categories: List<SelectableCategory>, heading: String, onSelect: MNConsumer<SelectableCategory>, recycler: RecyclerView
) : ComponentAdapter<Any, TextRowBinder<Any>>(listOf(heading) + categories, listOf(TextRowBinder({
    if (it !is SelectableCategory) "$it" else if (it.isSelected) "✓ ${it.name}" else it.name
}) {
    if (it is SelectableCategory) {
        onSelect.accept(it)
        recycler.smoothScrollToPosition(categories.indexOf(it) + 1)
    }
}))
