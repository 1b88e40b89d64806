package com.syrino.android.contexts

import org.junit.Assert.*
import android.graphics.*
import android.view.*
import android.widget.*
import androidx.core.view.*
import com.syrino.android.app.managers.*
import com.syrino.android.*
import com.syrino.android.stubs.*
import org.junit.*
import org.junit.runner.*
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.*
import java.io.*

/**
 * Starts the API stand-in and the app as Android does (MBApplication, then the launcher activity),
 * prints the texts on the screen and writes a PNG of it to target/start.png, then signs in with the
 * seeded user and prints the home feed and the drawer. The README's start command runs this.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityStartTest {

    @Test
    fun startsTheMainActivityWithItsDrawer() {
        val api = ApiStandInServer().start()
        AppConfig.apiBaseUrl = api.baseUrl
        println("API stand-in at " + api.baseUrl)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertSame(activity, MBApplication.mainActivity)

        val root = activity.window.decorView
        assertTrue(shown(root, "start").containsAll(listOf("Sign in", "Forgot password?", "Continue with Google")))

        type("Email", ApiStandInServer.EMAIL)
        type("Password", ApiStandInServer.PASSWORD)
        tap("Sign in")
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val home = Robolectric.buildActivity(MainActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        idleUntil { "Our loom weaves its first pattern today!" in texts(home.window.decorView) }
        assertTrue(shown(home.window.decorView, "home").containsAll(listOf("Syrino Makers", "Latest posts")))
        tap("Open menu")
        assertTrue(home.drawerLayout.slidOpen())
        println("Drawer: " + texts(home.findViewById(com.syrino.android.R.id.drawer)))
        api.stop()
    }

    /** Lays [root] out on a phone screen, prints its texts and writes it to target/[name].png. */
    private fun shown(root: View, name: String): List<String> {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        println("Screen texts ($name): " + texts(root))
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return texts(root)
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
