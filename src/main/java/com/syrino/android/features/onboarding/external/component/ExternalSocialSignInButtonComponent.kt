/*
 * Draws a full-width social sign-in button with a small top margin, taking its label from the
 * model. A click first logs the model's optional click event, then passes the model to its
 * optional click handler. Either step is skipped when its value is null.
 */
package com.syrino.android.features.onboarding.external.component

import android.content.Context
import com.syrino.android.R
import com.syrino.android.app.analytics.ClickAnalyticsEventModel
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel
import com.syrino.android.ui.views.ButtonView

class ExternalSocialSignInButtonModel(val text: MNString) : BaseComponentModel() {
    /**
     * Left null unless a caller sets it, in which case clicks log nothing.
     */
    var clickAnalyticsEventModel: ClickAnalyticsEventModel? = null
}

class ExternalSocialSignInButtonComponent(model: ExternalSocialSignInButtonModel) :
    BaseComponent<ExternalSocialSignInButtonModel, ButtonView>(model) {

    init {
        setAsFullWidth()
        withTopMarginRes(R.dimen.pixel_8dp)
    }

    override fun createView(context: Context) = ButtonView(context)

    override fun onPopulate(view: ButtonView) {
        view.setText(model.text.get(view.context))
        view.setSize(2)
        view.setColors(MNColor.white, MNColor.textPrimaryColor)
        view.setOnClickListener {
            model.clickAnalyticsEventModel?.log()
            model.onClickHandler?.onAction(model)
        }
    }
}
