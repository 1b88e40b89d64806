/*
 * Refreshes one text or button of a promo card from its model when invoked with a view. Type 0
 * sets the title to the flex space name, 1 sets the subtitle, 2 sets the left button label, and
 * any other type sets the right button label. Every branch writes through the component's binding.
 */
package promo.callbacks

import android.view.View

import com.syrino.android.features.content.shared.PromoCardComponent
import com.syrino.android.ui.views.ButtonView
import com.syrino.android.ui.views.CustomTextView

class PromoCardViewUpdater (
    val component: PromoCardComponent,
    val type: Int
) : Function1<View, Unit> {
    // Type 2 updates the left button label, any other type the right one.
    fun updateButton(view: ButtonView) {
        when (type) {
            2 -> {
                component.binding.leftButton.setText(component.model.leftButtonText)
            }

            else -> {
                component.binding.rightButton.setText(component.model.rightButtonText)
            }
        }
    }

    // Type 0 updates the title, any other type the subtitle.
    fun updateText(view: CustomTextView) {
        when (type) {
            0 -> {
                component.binding.titleText.setText(component.model.flexSpace.name)
            }

            else -> {
                component.binding.subtitleText.setText(component.model.flexSpace.subtitle)
            }
        }
    }

    override fun invoke(view: View) {
        // The cast makes the view's class a precondition: types 0 and 1 need a CustomTextView and
        // all other types need a ButtonView, otherwise ClassCastException is thrown.
        when (type) {
            0 -> updateText(view as CustomTextView)
            1 -> updateText(view as CustomTextView)
            2 -> updateButton(view as ButtonView)
            else -> updateButton(view as ButtonView)
        }
    }
}
