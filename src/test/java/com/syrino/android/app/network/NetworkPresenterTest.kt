package com.syrino.android.app.network

import org.junit.Assert.*
import com.syrino.android.*
import com.syrino.android.app.callbacks.*
import com.syrino.android.app.managers.*
import com.syrino.android.contexts.*
import com.syrino.android.data.json.*
import com.syrino.android.data.json.space.*
import com.syrino.android.data.models.*
import com.syrino.android.stubs.*
import org.junit.*
import org.junit.runner.*
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class NetworkPresenterTest {
    init { startApi() }

    private fun await(call: (MNConsumer<Any?>) -> Unit): Any? {
        var got: Any? = null
        // A null result is stored as Unit so that the wait below still ends; callers then see
        // Unit, not null.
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

        // The same consumer takes both the success callback and the error callback.
        val page = await { NetworkPresenter.getSegments(owner, 2, 2, "DE", it, it) } as ListData
        assertEquals(listOf("Product Designers"), page.items!!.map { (it as SegmentData).title })

        // Passing the consumer twice means a 404 still ends the wait, and the error object itself
        // is returned.
        val missing = await { NetworkPresenter.getPurchasedBundle(owner, 99, it, it) } as CommandError
        assertEquals(404, missing.status)
        assertEquals("No purchased bundle 99", missing.message)
    }

    @Test
    fun aScreenLeftBeforeItsAnswerGetsNoCallback() {
        startSignedIn("ben@syrino.test")
        slowNetwork {
            menu("My profile")
            assertFalse(shows("Ben Okafor"))
            back()
        }
        idleUntil(::answered)
        assertEquals("BaseSpaceFeedFragment", screen())
    }
}
