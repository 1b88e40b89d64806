/*
 * Holds a title and a subtitle, both empty by default, and renders them at full width as two
 * horizontally centered text views stacked vertically. onPopulate writes the title to child 0 in
 * the bold style and the subtitle to child 1 in the medium style.
 */
package com.syrino.android.features.onboarding.external.component

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.constants.TextStyle
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel
import com.syrino.android.ui.views.CustomTextView

class ExternalOnboardingHeaderModel : BaseComponentModel() {
    var title: MNString = MNString.EMPTY
    var subTitle: MNString = MNString.EMPTY
}

class ExternalOnboardingHeaderComponent(model: ExternalOnboardingHeaderModel) :
    BaseComponent<ExternalOnboardingHeaderModel, LinearLayout>(model) {

    init {
        setAsFullWidth()
    }

    override fun createView(context: Context) = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        // Exactly two children are made, matching the two-entry list that onPopulate walks by
        // index and casts.
        repeat(2) { addView(CustomTextView(context).apply { gravity = Gravity.CENTER_HORIZONTAL }) }
    }

    override fun onPopulate(view: LinearLayout) = listOf(model.title, model.subTitle).forEachIndexed { i, text ->
        (view.getChildAt(i) as CustomTextView).apply {
            this.text = text.get(context)
            (if (i == 0) TextStyle.TEXT_STYLE_3_WHITE_BOLD else TextStyle.TEXT_STYLE_3_WHITE_MEDIUM).applyTo(this)
        }
    }
}
