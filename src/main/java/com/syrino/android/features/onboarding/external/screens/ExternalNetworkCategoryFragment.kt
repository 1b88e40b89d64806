/*
 * Covers the two screens of network creation and the list adapter for picking a category. The
 * category step's footer copies the selected category's name into a companion field, then goes
 * forward. The name step's footer posts that category with the typed name; it marks the button
 * busy, and an error marks it idle again. The category fragment adds a placeholder and defers a
 * tagged action until the view's message queue runs.
 */
package com.syrino.android.features.onboarding.external.screens

import androidx.recyclerview.widget.RecyclerView
import app.actions.TaggedAction
import app.ui.lambdas.ExternalOnboardingCallback
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.edit.*
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.*
import com.syrino.android.app.ui.handlers.ClickHandler
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.models.SelectableCategory
import com.syrino.android.features.onboarding.external.BaseExternalOnboardingComponentFragment
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel as Base
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.PlaceholderComponent
import com.syrino.android.ui.components.recycler.*
import org.json.JSONObject

class ExternalNetworkCategoryFragment : BaseExternalOnboardingComponentFragment<ExternalNetworkCategoryFragmentModel>() {
    val recyclerComponent = RecyclerComponent(RecyclerModel())
    val placeholder = PlaceholderComponent()

    override fun onSetupViewModel() = ExternalNetworkCategoryFragmentModel(this)

    override fun onSetupComponents() {
        super.onSetupComponents()
        addBodyComponent(placeholder)
        // The isAdded check skips the action if the fragment was detached before the posted
        // runnable ran.
        requireView().post { if (isAdded) TaggedAction(this, placeholder, 1).run() }
    }
}

class ExternalNetworkNameFragment : BaseExternalOnboardingComponentFragment<ExternalNetworkNameFragmentModel>() {
    override fun onSetupViewModel() = ExternalNetworkNameFragmentModel(this)

    override fun onSetupComponents() {
        super.onSetupComponents()
        addBodyComponent(EditComponent(viewModel.nameModel))
    }
}

class ExternalNetworkCategoryFragmentModel(handler: SubscriptionHandler) : Base(handler) {
    override val screen = ExternalOnboardingScreen.NETWORK_CATEGORY
    /**
     * The string array is read once, when the model is built.
     */
    val categories = MBApplication.getContext().resources.getStringArray(R.array.network_categories).map(::SelectableCategory)
    override val footerModel = super.footerModel?.apply {
        // find takes the first selected category; with none selected, the name is null.
        onClickHandler = ClickHandler { ExternalNetworkNameFragmentModel.category = categories.find { it.isSelected }?.name; goForward() }
    }
}

class ExternalNetworkNameFragmentModel(handler: SubscriptionHandler) : Base(handler) {
    override val screen = ExternalOnboardingScreen.NETWORK_NAME
    val nameModel = EditModel().apply { hintText = MNString.fromStringRes(R.string.network_name) }

    override val footerModel = super.footerModel?.apply {
        onClickHandler = ClickHandler {
            markBusy()
            // org.json's put with a null value removes the key, so with no category chosen the
            // body carries only the name.
            Command("POST", "networks", JSONObject().put("name", nameModel.inputText.get(handler)).put("category", category)).send(handler, {},
                MNConsumer { TaggedAction(this, this@ExternalNetworkNameFragmentModel, 2).run() },
                MNConsumer<CommandError> { markIdle(); ExternalOnboardingCallback(4).accept(it) })
        }
    }

    companion object {
        /**
         * Shared by all instances: the category step writes it and the name step reads it.
         */
        var category: String? = null
    }
}

class ExternalNetworkCategoryAdapter(
    categories: List<SelectableCategory>, heading: String, onSelect: MNConsumer<SelectableCategory>, recycler: RecyclerView
) : ComponentAdapter<Any, TextRowBinder<Any>>(listOf(heading) + categories, listOf(TextRowBinder({
    /**
     * Position 0 is the heading, drawn as its string; a selected category gets a check mark before
     * its name.
     */
    if (it !is SelectableCategory) "$it" else if (it.isSelected) "✓ ${it.name}" else it.name
}) {
    if (it is SelectableCategory) {
        onSelect.accept(it)
        // Adds 1 to skip the heading row, so the category at list index 2 scrolls to position 3;
        // clicks on the heading are ignored.
        recycler.smoothScrollToPosition(categories.indexOf(it) + 1)
    }
}))
