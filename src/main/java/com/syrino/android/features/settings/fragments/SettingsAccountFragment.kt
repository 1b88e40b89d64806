package com.syrino.android.features.settings.fragments

import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.fragments.component.FullComponentFragment

/** The account settings screen. */
class SettingsAccountFragment : FullComponentFragment() {
    override fun onSetupComponents() = addTitle(MNString.fromStringRes(R.string.account_settings))
}
