/*
 * Renders a promo card for a space with two buttons and handles joining or requesting access. The
 * model supplies the left button label and derives the right label from whether an invite request
 * is pending. When the space has a bundle, the model sets a click handler that opens the bundle's
 * plan page. The component inflates the card layout and colors both buttons. It delegates filling
 * each view and handling each network reply to the promo callback classes. It is its own
 * LifecycleOwner, borrowing a lifecycle from its view tree or the main activity, and passes itself
 * as owner of its requests.
 */
package com.syrino.android.features.content.shared

import com.syrino.android.app.ui.handlers.ClickHandler
import com.syrino.android.features.payments.PlanAboutLauncher
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.syrino.android.R
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.Command
import com.syrino.android.app.network.CommandError
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.SpaceRequestData
import com.syrino.android.data.json.UserData
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel
import com.syrino.android.ui.views.ButtonView
import com.syrino.android.ui.utils.DialogUtil
import com.syrino.android.ui.views.CustomTextView
import promo.callbacks.PromoCardAction
import promo.callbacks.PromoCardActionConsumer
import promo.callbacks.PromoCardPurchaseConsumer
import promo.callbacks.PromoCardViewUpdater

class PromoCardModel(val flexSpace: FlexSpace) : BaseComponentModel() {
    /**
     * Read once at creation, while the right label is recomputed on every read.
     */
    var leftButtonText: String = MBApplication.getContext().getString(R.string.promo_join)
    val rightButtonText: String
        get() = MBApplication.getContext().getString(if (flexSpace.hasPendingInviteRequest) R.string.promo_request_pending else R.string.promo_learn_more)

    init {
        // Without a bundle id, no click handler is set here.
        flexSpace.bundleId?.let { onClickHandler = ClickHandler { _ -> PlanAboutLauncher.BundleNavigationBuilder(it, flexSpace).navigate() } }
    }
}

class PromoCardComponent(model: PromoCardModel) : BaseComponent<PromoCardModel, View>(model), LifecycleOwner {
    class Binding(val root: View) {
        val titleText: CustomTextView = root.findViewById(R.id.title_text)
        val subtitleText: CustomTextView = root.findViewById(R.id.subtitle_text)
        val leftButton: ButtonView = root.findViewById(R.id.left_button)
        val rightButton: ButtonView = root.findViewById(R.id.right_button)
    }

    lateinit var binding: Binding
        private set

    /**
     * Falls back to the main activity's lifecycle when the component's root view has no lifecycle
     * owner in its tree, as before it is attached.
     */
    override val lifecycle
        get() = (rootView.findViewTreeLifecycleOwner() ?: MBApplication.mainActivity).lifecycle

    init {
        setAsFullWidth()
    }

    override fun createView(context: Context): View {
        // Inflates with no parent, so the layout params of the XML root are not applied here.
        binding = Binding(LayoutInflater.from(context).inflate(R.layout.promo_card, null))
        listOf(binding.leftButton, binding.rightButton).forEach { it.setColors(MNColor.color_5, MNColor.white) }
        // Listeners are set once; binding must exist before join or requestAccess touches the
        // buttons.
        binding.leftButton.setOnClickListener { join() }
        binding.rightButton.setOnClickListener { requestAccess() }
        return binding.root
    }

    /**
     * Each view gets an updater keyed by its index: 0 title, 1 subtitle, 2 left button, 3 right
     * button.
     */
    override fun onPopulate(view: View) = listOf(binding.titleText, binding.subtitleText, binding.leftButton, binding.rightButton)
        .forEachIndexed { type, slot -> PromoCardViewUpdater(this, type)(slot) }

    fun join() {
        // The spinner shows before the request. The same consumer class is passed for success with
        // 0 and for failure with 1.
        binding.leftButton.showSpinner(true)
        Command("POST", "spaces/${model.flexSpace.id}/members").send(this, { UserData() },
            PromoCardActionConsumer(this, 0), PromoCardActionConsumer(this, 1))
    }

    fun requestAccess() {
        // Returns early while a request is pending, so repeated taps send nothing.
        if (model.flexSpace.hasPendingInviteRequest) return
        // On failure the model returns to idle before the error dialog shows.
        val onError = MNConsumer<CommandError> { model.markIdle(); DialogUtil.showError(it) }
        model.markBusy()
        // With a bundle id this fetches the bundle; otherwise it posts a space access request.
        // Both paths share the error handler but pass the purchase consumer its arguments in
        // opposite order.
        model.flexSpace.bundleId?.let {
            Command("GET", "bundles/$it").send(this, ::BundleData, PromoCardPurchaseConsumer(this, PromoCardAction(this)), onError)
        } ?: Command("POST", "spaces/${model.flexSpace.id}/requests").send(this, { SpaceRequestData() },
            PromoCardPurchaseConsumer(PromoCardAction(this), this), onError)
    }
}
