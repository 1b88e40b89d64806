/*
 * Enables the cancel-subscription button only when the needed checkboxes are ticked. Action 0
 * pairs the clicked box with the Apple subscription box. Any other action pairs it with the
 * confirm box.
 */
package app.consumers

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.models.User
import com.syrino.android.features.settings.fragments.SettingsCancelFragment
import com.syrino.android.ui.components.CheckBoxModel
import java.io.Serializable

class CancelCheckboxListener(
    val fragment: SettingsCancelFragment,
    val action: Int
) : MNConsumer<Any>, Serializable {
    override fun acceptThrows(obj: Any) =
        when(action) {
            0 -> {
                val model = obj as CheckBoxModel
                // The Apple subscription checkbox only matters for users with an active Apple subscription
                val appleSubscriptionHandled = when (User.current().hasActiveAppleSubscription) {
                    true -> fragment.appleSubscriptionCheckBoxModel.isChecked
                    else -> true
                }
                // For a user with no active Apple subscription, ticking the clicked box alone
                // enables the button.
                fragment.cancelSubscriptionButtonModel.markEnabled(model.isChecked && appleSubscriptionHandled)
            }
            else -> {
                val model = obj as CheckBoxModel
                // Unlike action 0, this branch does not consult hasActiveAppleSubscription.
                fragment.cancelSubscriptionButtonModel.markEnabled(model.isChecked && fragment.confirmCheckBoxModel.isChecked)
            }
        }
}
