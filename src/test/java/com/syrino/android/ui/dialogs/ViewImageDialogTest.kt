package com.syrino.android.ui.dialogs

import org.junit.Assert.*
import android.graphics.*
import android.graphics.drawable.*
import android.view.*
import com.sun.net.httpserver.*
import com.syrino.android.*
import com.syrino.android.app.navigation.*
import org.junit.*
import org.junit.runner.*
import org.robolectric.*
import org.robolectric.annotation.*
import java.io.*
import java.net.*

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ViewImageDialogTest {

    @Test
    fun loadsTheResizedImageAndBackDismisses() {
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val requested = ArrayList<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            requested += exchange.requestURI.toString()
            exchange.sendResponseHeaders(200, png.size.toLong())
            exchange.responseBody.use { it.write(png) }
        }
        server.start()
        try {
            val activity = startMainActivity()
            val dialog = ViewImageDialog.createUsingUrl("http://127.0.0.1:${server.address.port}/a.png?token=1")
            FragmentNavigator.showFragment(dialog)
            val progress = dialog.requireView().findViewById<View>(R.id.progress_bar)
            idleUntil { progress.visibility == View.GONE }
            assertEquals(listOf("/a.png?width=2048&height=2048&scale=fit"), requested)
            assertTrue(dialog.requireView().findViewById<android.widget.ImageView>(R.id.full_image_view).drawable is BitmapDrawable)

            dialog.requireView().findViewById<View>(R.id.back_button).performClick()
            activity.supportFragmentManager.executePendingTransactions()
            assertFalse(dialog.isAdded)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun withoutAnUrlItCloses() {
        val activity = startMainActivity()
        val dialog = ViewImageDialog.createUsingUrl("")
        FragmentNavigator.showFragment(dialog)
        activity.supportFragmentManager.executePendingTransactions()
        assertFalse(dialog.isAdded)
    }
}
