package com.syrino.android.features.payments.screens

import androidx.core.os.bundleOf
import com.syrino.android.data.json.finance.BundleData

/** The in-app about screen of a bundle's plans. */
class InternalPlanAboutFragment : BaseAboutPlanFragment() {
    /** The presence of the space members shown from here; any when null. */
    var presenceFilterID: String? = null

    companion object {
        fun create(bundle: BundleData) = InternalPlanAboutFragment().apply { arguments = bundleOf(BUNDLE to bundle) }
    }
}
