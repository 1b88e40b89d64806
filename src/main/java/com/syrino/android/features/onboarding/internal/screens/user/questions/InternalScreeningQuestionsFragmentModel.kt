package com.syrino.android.features.onboarding.internal.screens.user.questions

import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.payments.screens.InternalPlanAboutFragment

/** Model of the invitation bundle's screening questions. */
class InternalScreeningQuestionsFragmentModel {
    /** Answered: on to the plans of that bundle. */
    fun goForward() = InternalPlanAboutFragment.create(InternalOnboarding.invitation.bundle).show()
}
