package com.syrino.android.features.profile.screens

import android.content.Intent
import androidx.core.widget.doAfterTextChanged
import app.actions.TaggedAction
import com.syrino.android.R
import com.syrino.android.app.component.searchbar.SearchBarModel
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.profile.models.LocationLoader
import com.syrino.android.ui.components.ViewComponent
import com.syrino.android.ui.components.recycler.*
import com.syrino.android.ui.fragments.component.FullComponentFragment
import com.syrino.android.ui.views.CustomEditText

class SearchLocationFragment : FullComponentFragment() {
    val locationLoader: Lazy<LocationLoader> = lazy { LocationLoader().apply { onLoaded = { adapter.value.notifyDataSetChanged() } } }
    val adapter = lazy {
        ComponentAdapter(locationLoader.value.items, listOf(TextRowBinder<String>({ it }) {
            FragmentNavigator.setReturnIntent(Intent().putExtra("location", it))
            BackPressedAction()
        }))
    }

    override fun onSetupComponents() {
        addTitle(MNString.fromStringRes(R.string.search))
        val bar = SearchBarModel()
        addBodyComponent(ViewComponent(CustomEditText(requireContext()).apply {
            setHint(R.string.search)
            doAfterTextChanged { bar.searchTerm = "$it"; TaggedAction(this@SearchLocationFragment, bar, 14).run() }
        }))
        addBodyComponent(RecyclerComponent(RecyclerModel().also { it.adapter = adapter.value }))
    }
}
