package com.syrino.android.features.media.services

import com.syrino.android.startApi
import android.content.Intent
import android.net.Uri
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.network.Command
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.AssetData
import com.syrino.android.idleUntil
import com.syrino.android.startMainActivity
import com.syrino.android.stubs.ApiStandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VideoUploadServiceTest {

    @Test
    fun uploadReportsThroughItsHandlersAndStopsForItsStartId() {
        val api = startApi()
        val file = File.createTempFile("clip", ".mp4").apply { writeBytes(ByteArray(200_000) { it.toByte() }) }
        val service = Robolectric.buildService(VideoUploadService::class.java).create().get()
        val got = mutableListOf<Any>()
        service.onProgressUpdateHandler = MNConsumer { got += it }
        service.onCommandSetHandler = MNConsumer { got += it }
        service.onSuccessHandler = MNConsumer { got += it }
        service.onErrorHandler = MNConsumer { got += it }

        service.onStartCommand(Intent().setData(Uri.fromFile(File(file.path + ".missing"))), 0, 3)
        idleUntil { got.isNotEmpty() }
        assertTrue(got.single() is CommandError)
        assertEquals(3, shadowOf(service).stopSelfId)

        var signedIn = false
        AppSession.signIn(startMainActivity(), ApiStandInServer.EMAIL, ApiStandInServer.PASSWORD, MNConsumer { signedIn = true })
        idleUntil { signedIn }
        got.clear()
        service.onStartCommand(Intent().setData(Uri.fromFile(file)), 0, 4)
        idleUntil { got.any { it is AssetData } }
        assertTrue(got.first() is Command)
        assertEquals(100, got[got.size - 2])
        assertEquals(1L, (got.last() as AssetData).id)
        assertEquals(4, shadowOf(service).stopSelfId)
        api.stop()
    }
}
