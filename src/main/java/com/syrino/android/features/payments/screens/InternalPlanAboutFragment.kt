package com.syrino.android.features.payments.screens

import androidx.core.os.bundleOf
import com.syrino.android.data.json.finance.BundleData

class InternalPlanAboutFragment : BaseAboutPlanFragment() {
    var presenceFilterID: String? = null

    companion object {
        fun create(bundle: BundleData) = InternalPlanAboutFragment().apply { arguments = bundleOf(BUNDLE to bundle) }
    }
}
