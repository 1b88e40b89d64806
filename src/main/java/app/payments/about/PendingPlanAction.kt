/*
 * Refreshes the about-plan hero area after a plan action. If the current user has a pending bundle
 * whose id matches the fragment's bundle, a membership status model showing the in-progress string
 * replaces the hero component. In every case the hero model, new or old, is then marked idle. The
 * two branches differ only in the variant given to the PlanClickConsumer set as the status click
 * handler: 1 for variant 0 and 2 otherwise.
 */
package app.payments.about

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.data.models.User
import com.syrino.android.features.onboarding.internal.component.MembershipStatusAtAGlanceComponent
import com.syrino.android.features.onboarding.internal.component.MembershipStatusAtAGlanceModel
import com.syrino.android.features.payments.screens.BaseAboutPlanFragment
import java.io.Serializable

/**
 * Swaps the hero component for an "in progress" status when the bundle is pending; [variant] selects
 * which click handler the status gets.
 */
class PendingPlanAction(
    val fragment: BaseAboutPlanFragment,
    val plan: PlanData,
    val variant: Int
) : MNAction, Serializable
{
    override fun runThrows()
    {
        when (variant)
        {
            0 ->
            {
                if (User.current().hasPendingBundle(fragment.bundle.id))
                {
                    val model = MembershipStatusAtAGlanceModel().apply {
                        statusText = MNString.fromStringRes(R.string.in_progress)
                        onClickHandler = PlanClickConsumer(fragment, plan, 1)
                    }

                    val component = MembershipStatusAtAGlanceComponent(model).also {
                        // replaceHeroComponent receives the still-current hero as the old
                        // component, so the swap has to happen before the field is reassigned
                        // below.
                        fragment.replaceHeroComponent(fragment.heroComponent, it)
                    }

                    fragment.heroComponent = component
                }

                // This runs whether or not the hero was swapped, so with no pending bundle the
                // existing hero just goes idle.
                fragment.heroComponent.model.markIdle()
            }
            else ->
            {
                if (User.current().hasPendingBundle(fragment.bundle.id))
                {
                    val model = MembershipStatusAtAGlanceModel().apply {
                        statusText = MNString.fromStringRes(R.string.in_progress)
                        onClickHandler = PlanClickConsumer(fragment, plan, 2)
                    }

                    val component = MembershipStatusAtAGlanceComponent(model).also {
                        fragment.replaceHeroComponent(fragment.heroComponent, it)
                    }

                    fragment.heroComponent = component
                }

                fragment.heroComponent.model.markIdle()
            }
        }
    }
}
