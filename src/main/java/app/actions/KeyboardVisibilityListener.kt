/*
 * Passes keyboard visibility changes to a callback that receives this listener. The callback can
 * then call onKeyboardVisibilityToggled, which hides the fragment's header while the keyboard is
 * visible and shows it again when the keyboard hides.
 */
package app.actions

import com.syrino.android.features.onboarding.external.BaseExternalOnboardingComponentFragment
import com.syrino.android.ui.utils.KeyboardHandler

class KeyboardVisibilityListener(
    private val fragment: BaseExternalOnboardingComponentFragment<*>,
    private val callback: (KeyboardVisibilityListener, Boolean) -> Unit
) : KeyboardHandler.Listener {

    override fun onKeyboardVisibilityChanged(visible: Boolean) = callback(this, visible)

    fun onKeyboardVisibilityToggled(visible: Boolean) = fragment.headerModel.run { if (visible) gone() else show() }
}
