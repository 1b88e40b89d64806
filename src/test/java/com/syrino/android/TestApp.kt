package com.syrino.android

import android.os.*
import android.view.*
import android.widget.*
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.*
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.*
import com.syrino.android.app.callbacks.*
import com.syrino.android.app.managers.*
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.contexts.*
import kotlinx.coroutines.*
import kotlinx.coroutines.test.*
import com.syrino.android.stubs.*
import org.junit.Assert.assertTrue
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Starts the main activity as the launcher does, signed out (and on the real main dispatcher, which a Compose test may have replaced). */
fun startMainActivity(): MainActivity {
    Dispatchers.resetMain()
    idleUntil(::answered) // an earlier test's API calls end in the session they began in
    AppSession.clear()
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

/** Launches the app, signs [email] in through the sign-in screen by taps and returns the relaunched main activity (home). */
fun startSignedIn(email: String = ApiStandInServer.EMAIL, password: String = ApiStandInServer.PASSWORD): MainActivity {
    val activity = startMainActivity()
    type("Email", email)
    type("Password", password)
    tap("Sign in")
    idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
    return Robolectric.buildActivity(MainActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get().also { idle() }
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
fun until(done: () -> Boolean) = idleUntil(done).also { assertTrue("${screen()} shows ${shownTexts()}", done()) }

/** Lets the drawer slide as drawn frames would; true when it is open. */
fun DrawerLayout.slidOpen(): Boolean {
    repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16)); computeScroll() }
    return isDrawerOpen(GravityCompat.START)
}

fun toast() = ShadowToast.getTextOfLatestToast()

fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

/** The windows on screen, top last: the main activity, then the shown dialogs. */
private fun windows() = listOf(MBApplication.mainActivity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }

private fun SemanticsNode.says(text: String) = config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().any { text in it.text } ||
    config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }.orEmpty().any { text in it }

private fun nodes(root: View) = root.all().filter { it.isShown }.filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }

/** The texts shown in all windows: views' texts and Compose texts. */
fun shownTexts(): List<String> = windows().flatMap { root ->
    root.all().filter { it.isShown }.filterIsInstance<TextView>().map { it.text.toString() } +
        nodes(root).flatMap { n -> n.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } }
}

fun shows(text: String) = shownTexts().any { text in it }

/** Taps what shows [text] in the top window that has it (a view, or the clickable around it, or a Compose node), then runs the main thread. */
fun tap(text: String) {
    fun click(): (() -> Any?)? {
        for (root in windows().reversed()) {
            val views = root.all().filter { it.isShown }
            fun clickable(v: View) = generateSequence(v) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() }
            val target = views.filter { (it as? TextView)?.text?.toString() == text || it.contentDescription?.toString() == text }.firstNotNullOfOrNull(::clickable)
                ?: views.filter { text in ((it as? TextView)?.text ?: "") }.firstNotNullOfOrNull(::clickable)
            if (target != null) return target::performClick
            val node = nodes(root).firstOrNull { it.says(text) && SemanticsActions.OnClick in it.config }
            if (node != null) return node.config[SemanticsActions.OnClick].action!!
        }
        return null
    }
    idleUntil { click() != null }
    (click() ?: throw AssertionError("Nothing to tap shows \"$text\"; the screen shows ${shownTexts()}")).invoke()
    idle()
}

/** The device's back key. */
fun back() = MBApplication.mainActivity.onBackPressedDispatcher.onBackPressed().also { idle() }

/** The class name of the screen on top. */
fun screen() = FragmentNavigator.currentFragment?.javaClass?.simpleName

/** Taps the home title bar's menu icon, then [entry] in the drawer. */
fun menu(entry: String) {
    tap("Open menu")
    MBApplication.mainActivity.drawerLayout.slidOpen()
    tap(entry)
}

/** Types [text] into the shown field whose hint is [hint]. */
fun type(hint: String, text: String) {
    idleUntil { windows().any { r -> r.all().any { it is EditText && it.isShown && it.hint?.toString() == hint } } }
    windows().reversed().flatMap { it.all() }.filterIsInstance<EditText>().first { it.isShown && it.hint?.toString() == hint }.setText(text)
    idle()
}

private var api: ApiStandInServer? = null

/** True when no API call is on its way. */
fun answered() = (com.syrino.android.app.network.Command::class.java.getDeclaredField("executor").apply { isAccessible = true }.get(null)
    as java.util.concurrent.ThreadPoolExecutor).let { it.activeCount == 0 && it.queue.isEmpty() }

/** Runs [block] on a slow network: the API stand-in answers nothing until it ends, as its one thread waits on a half-sent request. */
fun slowNetwork(block: () -> Unit) = java.net.URL(AppConfig.apiBaseUrl).let { java.net.Socket(it.host, it.port) }.use {
    it.getOutputStream().write("GET / HTTP/1.1\r\n".toByteArray())
    Thread.sleep(200)
    block()
}

/** Starts the API stand-in on a free loopback port (stopping the last one) and points the app at it. */
fun startApi(): ApiStandInServer = ApiStandInServer().start().also { api?.stop(); api = it; AppConfig.apiBaseUrl = it.baseUrl }
