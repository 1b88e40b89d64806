/*
 * Handles a buy click for one fixed plan by casting the clicked model and passing it with that
 * plan to the fragment's onBuyButtonClicked. Variant 0, which the secondary constructor selects,
 * expects a button model and first refuses token-gated plans with a warning toast. Variants 1 and
 * 2 expect a membership status model and forward it without that check.
 */
package app.payments.about

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.features.onboarding.internal.component.MembershipStatusAtAGlanceModel
import com.syrino.android.features.payments.screens.BaseAboutPlanFragment
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.components.LegacyButtonModel
import java.io.Serializable

/**
 * Buy click on a plan; [variant] 0 handles a button, other values a membership status model.
 */
class PlanClickConsumer(
    val fragment: BaseAboutPlanFragment,
    val plan: PlanData,
    val variant: Int
) : MNConsumer<Any>, Serializable
{
    constructor(plan: PlanData, fragment: BaseAboutPlanFragment) : this(fragment, plan, 0)

    override fun acceptThrows(t: Any)
    {
        when (variant)
        {
            0 ->
            {
                val model = t as LegacyButtonModel

                // A token-gated plan never reaches the fragment here; on that path the button
                // model is cast but not used.
                if (plan.isTokenGated)
                {
                    ToastUtil.showWarning(MNString.fromStringRes(R.string.plan_not_available_on_this_platform))
                }
                else
                {
                    fragment.onBuyButtonClicked(model, plan)
                }
            }
            1 ->
            {
                val model = t as MembershipStatusAtAGlanceModel
                fragment.onBuyButtonClicked(model, plan)
            }
            else ->
            {
                val model = t as MembershipStatusAtAGlanceModel
                fragment.onBuyButtonClicked(model, plan)
            }
        }
    }
}
