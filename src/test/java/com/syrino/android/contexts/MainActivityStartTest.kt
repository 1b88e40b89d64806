package com.syrino.android.contexts

import org.junit.Assert.*
import android.graphics.*
import android.view.*
import android.widget.*
import androidx.core.view.*
import com.syrino.android.app.managers.*
import com.syrino.android.stubs.*
import org.junit.*
import org.junit.runner.*
import org.robolectric.*
import org.robolectric.annotation.*
import java.io.*

/**
 * Starts the API stand-in and the app as Android does (MBApplication, then the launcher activity),
 * prints the texts on the screen and writes a PNG of it to target/start.png. The README's start
 * command runs this.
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
        root.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        root.layout(0, 0, 1080, 1920)
        println("Screen texts: " + texts(root))
        assertTrue(texts(root).containsAll(listOf("Sign in", "Forgot password?", "Continue with Google")))
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        activity.openDrawer(false)
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START))
        api.stop()
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
