package com.syrino.android.features.live.views.fragments

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.models.spaces.api.LiveSpace
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.live.models.LiveBroadcast
import com.syrino.android.ui.components.headers.DynamicTitleHeaderComponent
import com.syrino.android.ui.components.headers.DynamicTitleHeaderModel
import com.syrino.android.ui.fragments.component.FullComponentFragment

class LiveSpaceFragment : FullComponentFragment() {
    lateinit var space: LiveSpace

    override fun onSetupComponents() {
        addHeaderComponent(DynamicTitleHeaderComponent(DynamicTitleHeaderModel(this).apply { title = space.name }, space.theme))
        addFooterComponent(ButtonComponent(ButtonModel().apply {
            buttonText = MNString.fromStringRes(R.string.go_live)
            setOnClickHandler { ReadyToGoCreatorFragment.create(LiveBroadcast(space), MNAction(FragmentNavigator::handleBackPressed)).show() }
        }))
    }
}
