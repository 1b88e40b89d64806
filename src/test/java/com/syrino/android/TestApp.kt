package com.syrino.android

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.managers.AppSession
import com.syrino.android.contexts.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.test.resetMain
import com.syrino.android.stubs.ApiStandInServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Starts the main activity as the launcher does, signed out (and on the real main dispatcher, which a Compose test may have replaced). */
fun startMainActivity(): MainActivity {
    Dispatchers.resetMain()
    AppSession.clear()
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

/** Runs main-thread work until [done] holds, while background work goes on (10 s at most). */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Starts the API stand-in on a free loopback port and points the app at it. */
fun startApi(): ApiStandInServer = ApiStandInServer().start().also { AppConfig.apiBaseUrl = it.baseUrl }

/** Signs [email] in through [owner] and waits for the answer. */
fun signIn(owner: LifecycleOwner, email: String = ApiStandInServer.EMAIL) {
    var done = false
    AppSession.signIn(owner, email, ApiStandInServer.PASSWORD, MNConsumer { done = true })
    idleUntil { done }
}
