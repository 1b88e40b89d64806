package com.syrino.android.features.notifications.screens

import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.fragments.component.FullComponentFragment

class NotificationsFragment : FullComponentFragment() {
    override fun onSetupComponents() = addTitle(MNString.fromStringRes(R.string.notifications))
}
