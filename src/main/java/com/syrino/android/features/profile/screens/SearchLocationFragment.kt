/*
 * Location picker: the search bar passes each query to a TaggedAction tagged 14, and the list
 * shows the loader's items. Tapping an item sets a return intent carrying the chosen string under
 * "location" and goes back.
 */
package com.syrino.android.features.profile.screens

import android.content.Intent
import app.actions.TaggedAction
import com.syrino.android.R
import com.syrino.android.app.component.searchbar.*
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.profile.models.LocationLoader
import com.syrino.android.ui.components.recycler.*
import com.syrino.android.ui.fragments.component.FullComponentFragment

class SearchLocationFragment : FullComponentFragment() {
    /**
     * The two lazies refer to each other: the loader refreshes the adapter when loaded, and the
     * adapter reads the loader's items. Reading adapter.value in setup creates both.
     */
    val locationLoader: Lazy<LocationLoader> = lazy { LocationLoader().apply { onLoaded = { adapter.value.notifyDataSetChanged() } } }
    val adapter = lazy {
        // Each row's label is the location string itself.
        ComponentAdapter(locationLoader.value.items, listOf(TextRowBinder<String>({ it }) {
            // The return intent is set before going back, so the previous screen can read it.
            FragmentNavigator.setReturnIntent(Intent().putExtra("location", it))
            BackPressedAction()
        }))
    }

    override fun onSetupComponents() {
        addTitle(MNString.fromStringRes(R.string.search))
        addBodyComponent(SearchBarComponent(SearchBarModel()) { TaggedAction(this, it, 14).run() })
        addBodyComponent(RecyclerComponent(RecyclerModel().also { it.adapter = adapter.value }))
    }
}
