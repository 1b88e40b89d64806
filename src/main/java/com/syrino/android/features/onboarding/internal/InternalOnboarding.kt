/*
 * Process-wide holder of the current invitation; reading it before assignment throws.
 */
package com.syrino.android.features.onboarding.internal

import com.syrino.android.data.json.finance.BundleData

object InternalOnboarding {
    lateinit var invitation: Invitation

    class Invitation(val bundle: BundleData)
}
