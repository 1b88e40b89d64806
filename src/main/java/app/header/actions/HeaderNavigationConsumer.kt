/*
 * Handles a header bar tap for the given model. Type 0 opens the drawer or goes back, and any
 * other type closes the full screen container. The component argument is not read; every decision
 * comes from model.fragment.
 */
package app.header.actions

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.contexts.MBApplication
import com.syrino.android.ui.components.headers.DynamicTitleHeaderComponent
import com.syrino.android.ui.components.headers.DynamicTitleHeaderModel
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import java.io.Serializable

class HeaderNavigationConsumer(
    val model: DynamicTitleHeaderModel,
    val type: Int
) : MNConsumer<DynamicTitleHeaderComponent>, Serializable {
    override fun acceptThrows(component: DynamicTitleHeaderComponent) {
        when (type) {
            // Opens the drawer when the fragment has a drawer button, otherwise navigates back
            0 -> when {
                // A missing fragment counts as having no drawer button, so the tap falls back to
                // back navigation.
                model.hasFragment() && model.fragment?.hasDrawerButton() == true -> {
                    navigateToDrawer()
                }
                else -> {
                    FragmentNavigator.handleBackPressed()
                }
            }
            // Dismisses the full screen container for popup-navigated fragments
            else -> {
                // A fragment that was not opened as a popup leaves this tap with no effect.
                if (model.hasFragment() && model.fragment?.isPopupNavigation() == true) {
                    FullScreenContainerDialog.dismissIfShowing()
                }
            }
        }
    }

    private fun navigateToDrawer() {
        MBApplication.mainActivity.openDrawer(true)
    }
}
