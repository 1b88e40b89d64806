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

class ExternalNetworkCategoryFragment : BaseExternalOnboardingComponentFragment<ExternalNetworkCategoryFragmentModel>() {
    val recyclerComponent = RecyclerComponent(RecyclerModel())
    val placeholder = PlaceholderComponent()

    override fun onSetupViewModel() = ExternalNetworkCategoryFragmentModel(this)

    override fun onSetupComponents() {
        super.onSetupComponents()
        addBodyComponent(placeholder)
    }
}

class ExternalNetworkCategoryFragmentModel(handler: SubscriptionHandler) : Base(handler) {
    override val screen = ExternalOnboardingScreen.NETWORK_CATEGORY
    val categories = MBApplication.getContext().resources.getStringArray(R.array.network_categories).map(::SelectableCategory)
}

class ExternalNetworkNameFragmentModel(handler: SubscriptionHandler) : Base(handler) {
    override val screen = ExternalOnboardingScreen.NETWORK_NAME
}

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
