/*
 * Feedback-and-info screen. Three document rows take codes 2 to 4 in order, followed by report
 * problem with code 9 and about with code 10.
 */
package com.syrino.android.features.settings.fragments

import app.consumers.SettingsClickHandler
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.settings.components.SettingsLabelModel
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.fragments.component.FullComponentFragment

class SettingsInfoFragment : FullComponentFragment() {
    override fun onSetupComponents() {
        addTitle(MNString.fromStringRes(R.string.feedback_and_info))
        listOf(R.string.network_terms, R.string.terms_of_use, R.string.privacy_policy).forEachIndexed { i, text -> addRow(text, SettingsClickHandler(2 + i)) }
        // A non-default row model is passed, so the handler receives a LegacyButtonModel instead
        // of a NavigationButtonModel.
        addRow(R.string.report_problem, SettingsClickHandler(9), LegacyButtonModel())
        addRow(R.string.about_network, SettingsClickHandler(10), SettingsLabelModel())
    }
}
