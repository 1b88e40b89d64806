package com.syrino.android

import android.os.*
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.*
import com.syrino.android.app.callbacks.*
import com.syrino.android.app.managers.*
import com.syrino.android.contexts.*
import kotlinx.coroutines.*
import kotlinx.coroutines.test.*
import com.syrino.android.stubs.*
import org.junit.Assert.assertTrue
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Starts the main activity as the launcher does, signed out (and on the real main dispatcher, which a Compose test may have replaced). */
fun startMainActivity(): MainActivity {
    Dispatchers.resetMain()
    AppSession.clear()
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs main-thread work until [done] holds, while background work goes on (10 s at most). */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        idle()
        Thread.sleep(10)
    }
    idle()
}

/** [idleUntil], then asserts [done]. */
fun until(done: () -> Boolean) = idleUntil(done).also { assertTrue(done()) }

/** Lets the drawer slide as drawn frames would; true when it is open. */
fun DrawerLayout.slidOpen(): Boolean {
    repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16)); computeScroll() }
    return isDrawerOpen(GravityCompat.START)
}

fun toast() = ShadowToast.getTextOfLatestToast()

private var api: ApiStandInServer? = null

/** Starts the API stand-in on a free loopback port (stopping the last one) and points the app at it. */
fun startApi(): ApiStandInServer = ApiStandInServer().start().also { api?.stop(); api = it; AppConfig.apiBaseUrl = it.baseUrl }

/** Signs [email] in through [owner] and waits for the answer. */
fun signIn(owner: LifecycleOwner, email: String = ApiStandInServer.EMAIL) {
    var done = false
    AppSession.signIn(owner, email, ApiStandInServer.PASSWORD, MNConsumer { done = true })
    idleUntil { done }
}
