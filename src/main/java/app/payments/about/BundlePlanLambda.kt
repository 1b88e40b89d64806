package app.payments.about

import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.features.payments.screens.BaseAboutPlanFragment

/**
 * Supplies the bundle's first plan for [planIndex] 0 and its second plan otherwise.
 */
class BundlePlanLambda(private val fragment: BaseAboutPlanFragment, private val planIndex: Int) :
    () -> PlanData?
{
    override fun invoke(): PlanData?
    {
        return when (planIndex)
        {
            // Any index other than 0, negative included, yields the second plan; the result is
            // nullable.
            0 -> fragment.bundle.firstPlan
            else -> fragment.bundle.secondPlan
        }
    }
}
