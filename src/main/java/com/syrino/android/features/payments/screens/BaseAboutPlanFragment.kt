/*
 * Base screen describing a bundle's plans. Setup adds a title, then a name row and a buy button
 * for each present plan, then a company link and a footer buy button that acts on selectedPlan.
 * Last, it runs a pending action for the left plan. Buying marks the clicked model busy and starts
 * the payment flow, which runs a pending action tagged 0 on completion. The hero component can
 * later be swapped in place in the view tree.
 */
package com.syrino.android.features.payments.screens

import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.payments.about.AboutPlanClickConsumer
import app.payments.about.BundlePlanLambda
import app.payments.about.PendingPlanAction
import app.payments.about.PlanClickConsumer
import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.Space
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.ui.handlers.ClickHandler
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.features.chat.fragments.CallbackConsumer
import com.syrino.android.features.payments.PaymentController
import com.syrino.android.ui.components.LegacyButtonComponent
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.LinkModel
import com.syrino.android.ui.components.TextComponent
import com.syrino.android.ui.components.TextModel
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel
import com.syrino.android.ui.fragments.component.FullComponentFragment

abstract class BaseAboutPlanFragment : FullComponentFragment() {
    /**
     * Read from the arguments on every access; it throws if the arguments are missing, and the
     * cast fails if the key holds another type.
     */
    val bundle get() = requireArguments().getSerializable(BUNDLE) as BundleData
    /**
     * Must be assigned before it is read, as the plan about launcher does right after create.
     */
    lateinit var space: Space
    /**
     * Each side is computed once, on first access; either can be null, and a null side is skipped
     * in setup.
     */
    val leftPlan by lazy(BundlePlanLambda(this, 0))
    val rightPlan by lazy(BundlePlanLambda(this, 1))
    /**
     * Stays null until something assigns it, and while it is null the footer buy button does
     * nothing.
     */
    var selectedPlan: PlanData? = null
    lateinit var buyButtonComponent: LegacyButtonComponent
    lateinit var heroComponent: BaseComponent<*, *>

    override fun onSetupComponents() {
        addTitle(MNString.fromString(bundle.name))
        // Pairs each plan with the tag its buy button uses: 4 for the left plan, 1 for the right.
        listOf(leftPlan to 4, rightPlan to 1).forEach { (plan, side) ->
            plan ?: return@forEach
            addBodyComponent(TextComponent(TextModel().apply {
                text = MNString.fromString(plan.name)
                // Tapping the plan name passes the plan itself with tag 5, whereas the buy button
                // passes its clicked model.
                onClickHandler = ClickHandler { AboutPlanClickConsumer(this@BaseAboutPlanFragment, 5).accept(plan) }
            }).withDefaultHorizontalMargins())
            addBodyComponent(LegacyButtonComponent(LegacyButtonModel().apply {
                label = MNString.fromStringRes(R.string.buy_plan_template, plan.name)
                onClickHandler = ClickHandler { AboutPlanClickConsumer(this@BaseAboutPlanFragment, side).accept(it) }
            }).withDefaultHorizontalMargins())
        }
        addBodyComponent(TextComponent(TextModel().apply {
            setText(R.string.company_link)
            onClickHandler = ClickHandler { CallbackConsumer(this@BaseAboutPlanFragment, true, 4).accept(LinkModel()) }
        }).withDefaultHorizontalMargins())
        buyButtonComponent = LegacyButtonComponent(LegacyButtonModel().apply {
            setTitle(R.string.buy)
            // The model is passed on only when a plan is selected.
            onClickHandler = ClickHandler { model -> selectedPlan?.let { PlanClickConsumer(it, this@BaseAboutPlanFragment).accept(model) } }
        })
        // The footer buy button starts as the hero, so replaceHeroComponent can later swap it out.
        heroComponent = buyButtonComponent
        addFooterComponent(buyButtonComponent.withDefaultHorizontalMargins())
        // Runs only when a left plan exists, and only after every component has been added.
        leftPlan?.let { PendingPlanAction(this, it, 0).run() }
    }

    /**
     * A null plan returns before anything is marked busy. Otherwise the clicked model stays busy
     * while the flow runs.
     */
    fun onBuyButtonClicked(model: BaseComponentModel, plan: PlanData?) {
        plan ?: return
        model.markBusy()
        PaymentController.beginPaymentFlow(this, lifecycleScope, bundle, plan, PendingPlanAction(this, plan, 0))
    }

    fun onSecondaryActionClicked() = FragmentNavigator.handleBackPressed()

    /**
     * Puts new's root view at old's child index; for example, old at index 2 is removed, and new
     * is rendered and inserted at index 2, so sibling order holds. old's root must have a
     * ViewGroup parent, or the cast fails.
     */
    fun replaceHeroComponent(old: BaseComponent<*, *>, new: BaseComponent<*, *>) {
        val parent = old.rootView.parent as ViewGroup
        val at = parent.indexOfChild(old.rootView)
        parent.removeViewAt(at)
        new.renderAndPopulate()
        parent.addView(new.rootView, at)
    }

    companion object {
        /**
         * Argument key under which create stores the bundle and the bundle getter reads it.
         */
        const val BUNDLE = "bundle"
    }
}
