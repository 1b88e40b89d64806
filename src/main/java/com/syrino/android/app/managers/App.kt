/*
 * Top-level session actions: signing out, switching networks and restarting the main activity.
 * Sign-out and terminal failure clear AppSession locally, and terminal failure then relaunches.
 * Switching opens a session with the target network's saved token and relaunches only if that
 * succeeds.
 */
package com.syrino.android.app.managers

import android.content.Intent
import com.pusher.client.Pusher
import androidx.lifecycle.LifecycleOwner
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.Command
import com.syrino.android.contexts.MBApplication
import com.syrino.android.contexts.MainActivity

object App {
    val pusher = Pusher()

    @JvmStatic
    fun signOut(owner: LifecycleOwner, callback: MNConsumer<in Boolean>) {
        val command = Command("DELETE", "session")
        // Storing a null token removes the network's key from SharedPreferences, so
        // hasSavedNetwork then returns false for it.
        AppSession.network?.let { AppConfig.saveNetwork(it.id, null) }
        AppSession.clear()
        // The session is already cleared locally before the request is sent. The callback gets
        // true on success and false on any error.
        command.send(owner, { true }, callback, MNConsumer { callback.accept(false) })
    }

    @JvmStatic
    fun switchToNetwork(owner: LifecycleOwner, networkId: Long, callback: MNConsumer<in Boolean>) =
        AppSession.open(owner, Command("GET", "session", token = AppConfig.savedToken(networkId)), MNConsumer {
            if (it.isSuccess) launchAppCore(false)
            callback.accept(it.isSuccess)
        })

    @JvmStatic
    fun launchAppCore(animate: Boolean) {
        val activity = MBApplication.mainActivity
        // Clearing the task makes MainActivity the only activity left. When animate is false,
        // NO_ANIMATION is also added.
        val flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(Intent(activity, MainActivity::class.java)
            .addFlags(if (animate) flags else flags or Intent.FLAG_ACTIVITY_NO_ANIMATION))
    }

    @JvmStatic
    fun beginTerminalFailure() {
        AppSession.clear()
        launchAppCore(false)
    }
}
