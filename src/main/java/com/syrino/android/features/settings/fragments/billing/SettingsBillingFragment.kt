/*
 * Billing information screen that shows the customer's email and payment method from CustomerData
 * passed in through arguments.
 */
package com.syrino.android.features.settings.fragments.billing

import androidx.core.os.bundleOf
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.json.finance.CustomerData
import com.syrino.android.ui.fragments.component.FullComponentFragment

class SettingsBillingFragment : FullComponentFragment() {
    override fun onSetupComponents() {
        // The arguments must come from create; requireArguments throws when there are none.
        val customer = requireArguments().getSerializable(CUSTOMER) as CustomerData
        addTitle(MNString.fromStringRes(R.string.billing_information))
        addBodyText(MNString.fromString(customer.email))
        addBodyText(MNString.fromString(customer.paymentMethod))
    }

    companion object {
        private const val CUSTOMER = "customer"

        /**
         * The customer is stored under CUSTOMER and read back in onSetupComponents.
         */
        fun create(data: CustomerData) = SettingsBillingFragment().apply { arguments = bundleOf(CUSTOMER to data) }
    }
}
