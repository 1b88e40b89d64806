package com.syrino.android.features.feed.screens

import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.content.composer.component.ComposerComponent
import com.syrino.android.features.content.composer.component.ComposerComponentModel
import com.syrino.android.ui.fragments.component.FullComponentFragment

class PostFragment : FullComponentFragment() {
    val composerModel = ComposerComponentModel()

    override fun onSetupComponents() {
        addTitle(MNString.fromStringRes(R.string.new_post))
        addBodyComponent(ComposerComponent(composerModel))
    }
}
