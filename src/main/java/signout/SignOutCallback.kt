/*
 * Whatever boolean it receives, it resets the button to idle and relaunches the app core with
 * false.
 */
package signout

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.managers.App

class SignOutCallback(private val button: ButtonModel, kind: Int) : MNConsumer<Boolean> {
    override fun acceptThrows(signedOut: Boolean) {
        button.markIdle()
        App.launchAppCore(false)
    }
}
