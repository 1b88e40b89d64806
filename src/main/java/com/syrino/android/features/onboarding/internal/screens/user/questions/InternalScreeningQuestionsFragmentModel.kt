/*
 * Moves forward by opening the plan about screen for the stored invitation's bundle, which must
 * already be set.
 */
package com.syrino.android.features.onboarding.internal.screens.user.questions

import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.payments.screens.InternalPlanAboutFragment

class InternalScreeningQuestionsFragmentModel {
    fun goForward() = InternalPlanAboutFragment.create(InternalOnboarding.invitation.bundle).show()
}
