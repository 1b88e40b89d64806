/*
 * Routes one callback per instance from the about-plan screen into the fragment. The stored
 * variant picks a branch, which casts the argument to the type it expects, so a wrong type throws
 * ClassCastException. Buy branches forward a button model together with a plan held by the
 * fragment (selected, right or left). Error branches only return the hero model to idle, and
 * variant 5 records the chosen plan.
 */
package app.payments.about

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.features.payments.screens.BaseAboutPlanFragment
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.subcomponent.title.ButtonGutterModel
import java.io.Serializable

/**
 * Click and error callbacks of the about-plan screen; [variant] selects which one this instance is.
 */
class AboutPlanClickConsumer(
    val fragment: BaseAboutPlanFragment,
    val variant: Int
) : MNConsumer<Any>, Serializable
{
    override fun acceptThrows(t: Any)
    {
        when (variant)
        {
            0 ->
            {
                // The cast only checks the argument's type; the model passed on comes from the
                // fragment's buy button component instead.
                t as ButtonGutterModel
                val model = fragment.buyButtonComponent.model
                fragment.onBuyButtonClicked(model, fragment.selectedPlan)
            }
            1 ->
            {
                val model = t as LegacyButtonModel
                fragment.onBuyButtonClicked(model, fragment.rightPlan)
            }
            2 ->
            {
                t as CommandError
                fragment.heroComponent.model.markIdle()
            }
            3 ->
            {
                t as CommandError
                fragment.heroComponent.model.markIdle()
            }
            4 ->
            {
                val model = t as LegacyButtonModel
                fragment.onBuyButtonClicked(model, fragment.leftPlan)
            }
            5 ->
            {
                fragment.selectedPlan = t as PlanData
            }
            else ->
            {
                t as LegacyButtonModel
                fragment.onSecondaryActionClicked()
            }
        }
    }
}
