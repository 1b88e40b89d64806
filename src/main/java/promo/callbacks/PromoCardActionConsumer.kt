/*
 * Routes one promo card result by the type fixed at construction. Type 0 expects user data and
 * sends a command to navigate to the card model's flex space. Type 1 expects a command error,
 * stops the left button spinner and shows the error. Every other type expects an Intent and marks
 * the card model dirty.
 */
package promo.callbacks

import android.content.Intent

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.commands.NavigateToSpace
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.UserData
import com.syrino.android.features.chat.fragments.ChatFragmentCallbacks
import com.syrino.android.features.content.shared.PromoCardComponent
import com.syrino.android.ui.utils.DialogUtil
import com.syrino.android.utils.sendNavigationCommand

import navigation.SpaceNavigationCallbacks

import java.io.Serializable

class PromoCardActionConsumer(
    val component: PromoCardComponent,
    val type: Int
) : MNConsumer<Any?>, Serializable {
    override fun acceptThrows(response: Any?) {
        // The type picks which of the promo card callbacks this instance stands for.
        when (type) {
            0 -> {
                // The cast only checks the kind of response, since the user data is never read,
                // and a value of another class throws ClassCastException before navigation starts.
                response as UserData
                sendNavigationCommand(
                    NavigateToSpace(
                        component.model.flexSpace.id,
                        onSuccess = SpaceNavigationCallbacks(26),
                        onError = ChatFragmentCallbacks(10)
                    )
                )
            }
            1 -> {
                val error = response as CommandError
                component.binding.leftButton.showSpinner(false)
                DialogUtil.showError(error)
            }
            else -> {
                response as Intent
                component.model.markDirty()
            }
        }
    }
}
