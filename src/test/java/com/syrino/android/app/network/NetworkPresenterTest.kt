package com.syrino.android.app.network

import com.syrino.android.startApi
import android.os.Looper
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.managers.AppSessionResult
import com.syrino.android.contexts.MainActivity
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.space.SegmentData
import com.syrino.android.data.models.User
import com.syrino.android.idleUntil
import com.syrino.android.startMainActivity
import com.syrino.android.stubs.ApiStandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NetworkPresenterTest {
    private val api = startApi()

    @After
    fun stop() = api.stop()

    /** Runs [call] with a consumer for either outcome and returns what it got. */
    private fun await(call: (MNConsumer<Any?>) -> Unit): Any? {
        var got: Any? = null
        call(MNConsumer { got = it ?: Unit })
        idleUntil { got != null }
        return got
    }

    @Test
    fun callsReturnParsedDataOrTheServersError() {
        val owner = startMainActivity()
        val refused = await { AppSession.signIn(owner, ApiStandInServer.EMAIL, "wrong", it) } as AppSessionResult
        assertEquals(401, refused.originalError.status)
        assertEquals("The email or password is incorrect", refused.originalError.message)
        assertNull((await { AppSession.signIn(owner, ApiStandInServer.EMAIL, ApiStandInServer.PASSWORD, it) }
            as AppSessionResult).originalError)
        assertEquals(7L, User.current().introductionId)

        val page = await { NetworkPresenter.getSegments(owner, 2, 2, "DE", it, it) } as ListData
        assertEquals(listOf("Product Designers"), page.items!!.map { (it as SegmentData).title })

        val missing = await { NetworkPresenter.getPurchasedBundle(owner, 99, it, it) } as CommandError
        assertEquals(404, missing.status)
        assertEquals("No purchased bundle 99", missing.message)
    }

    @Test
    fun aDestroyedOwnerGetsNoCallback() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        var got: Any? = null
        NetworkPresenter.resolveEmbeddedLink(controller.get(), "syrino.com", "personal_link",
            MNConsumer { got = it }, MNConsumer { got = it })
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 10_000
        while (looper.isIdle && System.currentTimeMillis() < end) Thread.sleep(10)
        controller.destroy()
        looper.idle()
        assertNull(got)
    }
}
