package com.syrino.android

import android.os.Looper
import com.syrino.android.app.managers.AppSession
import com.syrino.android.contexts.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.test.resetMain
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
