/*
 * Runs the supplied action for a tapped icon and navigates back only if the action reports that it
 * did not handle the tap. The type changes just the log message; both branches call
 * FragmentNavigator.handleBackPressed.
 */
package app.header.actions

import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.callbacks.MNResponder
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.ui.components.subcomponent.title.IconGutterModel
import java.io.Serializable
import timber.log.Timber

class NavigateBackConsumer(
    val action: MNResponder<IconGutterModel, Boolean>,
    val type: Int) : MNConsumer<IconGutterModel>, Serializable {
    override fun acceptThrows(model: IconGutterModel) {
        val handled = MNCallback.safeInvoke(action, model, false)
        if (!handled) {
            when (type) {
                TYPE_DOWN_CHEVRON -> {
                    Timber.d("Navigation Back (Down Chevron)...")
                    FragmentNavigator.handleBackPressed()
                }
                else -> {
                    Timber.d("Navigation Back (Back Arrow)...")
                    FragmentNavigator.handleBackPressed()
                }
            }
        }
    }

    companion object {
        /**
         * This is the only named type; any other value is logged as a back arrow.
         */
        const val TYPE_DOWN_CHEVRON = 0
    }
}
