package app.payments.about

import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.features.payments.screens.BaseAboutPlanFragment
import kotlin.jvm.internal.Lambda

/**
 * Supplies the bundle's first plan for [planIndex] 0 and its second plan otherwise.
 */
class BundlePlanLambda(private val fragment: BaseAboutPlanFragment, private val planIndex: Int) :
    Lambda<PlanData?>(0), Function0<PlanData?>
{
    override fun invoke(): PlanData?
    {
        val plan = when (planIndex)
        {
            // Any index other than 0, negative included, yields the second plan; the result is
            // nullable.
            0 -> fragment.bundle.firstPlan
            else -> fragment.bundle.secondPlan
        }
        return plan
    }
}
