package com.syrino.android.app.managers

import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.Command
import com.syrino.android.contexts.MBApplication
import com.syrino.android.contexts.MainActivity

/** The app's lifecycle: signing out, switching networks, relaunching, giving up. */
object App {
    /** Ends the session here and forgets its network, then on the server; [callback] hears whether the server ended it too. */
    @JvmStatic
    fun signOut(owner: LifecycleOwner, callback: MNConsumer<in Boolean>) {
        val command = Command("DELETE", "session")
        AppSession.network?.let { AppConfig.saveNetwork(it.id, null) }
        AppSession.clear()
        command.send(owner, { true }, callback, MNConsumer { callback.accept(false) })
    }

    /** Resumes the saved session of [networkId] and relaunches on it; [callback] hears whether it worked. */
    @JvmStatic
    fun switchToNetwork(owner: LifecycleOwner, networkId: Long, callback: MNConsumer<in Boolean>) =
        AppSession.open(owner, Command("GET", "session", token = AppConfig.savedToken(networkId)), MNConsumer {
            if (it.isSuccess) launchAppCore(false)
            callback.accept(it.isSuccess)
        })

    /** Restarts the main activity on the current session, with or without the window animation. */
    @JvmStatic
    fun launchAppCore(animate: Boolean) {
        val activity = MBApplication.mainActivity
        val flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(Intent(activity, MainActivity::class.java)
            .addFlags(if (animate) flags else flags or Intent.FLAG_ACTIVITY_NO_ANIMATION))
    }

    /** Gives up on the session after an unrecoverable failure: leaves it and relaunches signed out. */
    @JvmStatic
    fun beginTerminalFailure() {
        AppSession.clear()
        launchAppCore(false)
    }
}
