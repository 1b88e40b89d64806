/*
 * Base for the external onboarding screens: a subclass supplies its view model, and this class
 * builds the shared chrome from it. onCreate must run before onSetupComponents and onResume, since
 * both read the lateinit viewModel it assigns. Setup colors and pads the root view and adds a
 * close title bar except under the SIGN_IN strategy. It then lets the view model fill the header
 * model and adds the header, plus a footer button when the view model has one.
 */
package com.syrino.android.features.onboarding.external

import android.os.Bundle
import app.ui.lambdas.ExternalOnboardingCallback
import com.syrino.android.R
import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingHeaderComponent
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingHeaderModel
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.ui.components.ContainerComponent
import com.syrino.android.ui.components.headers.*
import com.syrino.android.ui.components.subcomponent.title.IconGutterModel
import com.syrino.android.ui.fragments.component.FullComponentFragment

abstract class BaseExternalOnboardingComponentFragment<VM : BaseExternalOnboardingComponentFragmentModel> :
    FullComponentFragment() {
    lateinit var viewModel: VM
        private set
    val headerModel = ExternalOnboardingHeaderModel()
    /**
     * Stays -1 until withInformerHorizontalAlignment is called; call that first, because the value
     * is read when an informer component is added, not afterwards.
     */
    private var informerAlignment = -1

    /**
     * Read anew on each access, so it names whichever strategy is on top of the navigator's stack
     * at that moment.
     */
    val strategy
        get() = ExternalOnboarding.navigator.currentStrategy

    abstract fun onSetupViewModel(): VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = onSetupViewModel()
    }

    override fun onSetupComponents() {
        val padding = resolveDimen(R.dimen.pixel_24dp)
        requireView().apply {
            setBackgroundColor(MNColor.onboarding_background.argb)
            setPadding(padding, padding, padding, padding)
        }
        if (strategy.strategy != ExternalOnboardingStrategy.SIGN_IN) TitleComponent(TitleModel().apply {
            primaryLeftAsIcon = IconGutterModel(R.drawable.close_24, ExternalOnboardingCallback(3))
        }).attachToFragment(this)
        viewModel.onSetupHeaderModel(headerModel)
        addHeaderComponent(ExternalOnboardingHeaderComponent(headerModel).withBottomMarginRes(R.dimen.pixel_40dp))
        viewModel.footerModel?.let { addFooterComponent(ButtonComponent(it)) }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the screen logs the view event again.
        viewModel.viewScreenAnalyticsEventModel?.log()
    }

    fun withInformerHorizontalAlignment(gravity: Int) {
        informerAlignment = gravity
    }

    fun addInformerComponent(component: ContainerComponent) = addBodyComponent(component.setHorizontalAlignment(informerAlignment))
}
