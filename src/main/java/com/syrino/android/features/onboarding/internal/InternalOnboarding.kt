package com.syrino.android.features.onboarding.internal

import com.syrino.android.data.json.finance.BundleData

/** The in-app (signed-in) onboarding: the invitation the member joins with. */
object InternalOnboarding {
    lateinit var invitation: Invitation

    /** An invitation to join a network through one of its bundles. */
    class Invitation(val bundle: BundleData)
}
