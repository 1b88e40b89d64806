/*
 * Wallets screen that shows only its title; onSetupComponents returns addTitle's result directly.
 */
package com.syrino.android.features.web3.screens

import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.fragments.component.FullComponentFragment

class WalletManagementFragment : FullComponentFragment() {
    override fun onSetupComponents() = addTitle(MNString.fromStringRes(R.string.wallets))
}
