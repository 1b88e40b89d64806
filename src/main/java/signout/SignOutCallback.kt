package signout

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.managers.App

/** Kinds 2 and 10: signed out (the server heard or not): [button] idles, the app restarts signed out. */
class SignOutCallback(private val button: ButtonModel, kind: Int) : MNConsumer<Boolean> {
    override fun acceptThrows(signedOut: Boolean) {
        button.markIdle()
        App.launchAppCore(false)
    }
}
