/*
 * Renders the membership status model as a text view, resolving the status text against the view's
 * context.
 */
package com.syrino.android.features.onboarding.internal.component

import android.content.Context
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.views.CustomTextView

class MembershipStatusAtAGlanceComponent(model: MembershipStatusAtAGlanceModel) :
    BaseComponent<MembershipStatusAtAGlanceModel, CustomTextView>(model) {

    override fun createView(context: Context) = CustomTextView(context)

    override fun onPopulate(view: CustomTextView) {
        view.text = model.statusText.get(view.context)
        // Taps are ignored while the model is busy; otherwise the click handler, if set, receives
        // the model.
        view.setOnClickListener { if (!model.isBusy) model.onClickHandler?.accept(model) }
    }
}
