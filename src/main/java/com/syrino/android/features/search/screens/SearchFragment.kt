package com.syrino.android.features.search.screens

import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.fragments.component.FullComponentFragment

class SearchFragment : FullComponentFragment() {
    override fun onSetupComponents() = addTitle(MNString.fromStringRes(R.string.search))
}
