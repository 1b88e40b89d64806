package com.syrino.android.features.media.services

import org.junit.Assert.*
import com.syrino.android.*
import android.content.*
import android.net.*
import com.syrino.android.app.callbacks.*
import com.syrino.android.app.managers.*
import com.syrino.android.app.network.*
import com.syrino.android.data.json.*
import com.syrino.android.stubs.*
import org.junit.*
import org.junit.runner.*
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import java.io.*

@RunWith(RobolectricTestRunner::class)
class VideoUploadServiceTest {

    @Test
    fun uploadReportsThroughItsHandlersAndStopsForItsStartId() {
        startApi()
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

        signIn(startMainActivity())
        got.clear()
        service.onStartCommand(Intent().setData(Uri.fromFile(file)), 0, 4)
        idleUntil { got.any { it is AssetData } }
        assertTrue(got.first() is Command)
        assertEquals(100, got[got.size - 2])
        assertEquals(1L, (got.last() as AssetData).id)
        assertEquals(4, shadowOf(service).stopSelfId)
    }
}
