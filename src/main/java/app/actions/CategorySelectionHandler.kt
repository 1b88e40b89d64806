/*
 * Makes the tapped category the fragment's only selected category, then tells the recycler's model
 * that every row may have changed.
 */
package app.actions

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.models.SelectableCategory
import com.syrino.android.features.onboarding.external.screens.ExternalNetworkCategoryFragment

class CategorySelectionHandler(private val fragment: ExternalNetworkCategoryFragment, kind: Int) : MNConsumer<SelectableCategory> {
    override fun acceptThrows(category: SelectableCategory) {
        // Compares by identity, so only the exact tapped instance ends up selected; an equal but
        // different object is cleared with the rest.
        fragment.viewModel.categories.forEach { it.isSelected = it === category }
        fragment.recyclerComponent.model.notifyDataSetChanged()
    }
}
