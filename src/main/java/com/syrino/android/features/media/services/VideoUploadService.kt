/*
 * Uploads a picked content uri to the assets endpoint on a background thread. onStartCommand
 * queues the uri with its start id on a HandlerThread. upload reads the whole stream, posts it,
 * and reports the command, progress and result on the UI thread through consumers built with the
 * service. Bound clients replace the handler fields to receive those reports.
 */
package com.syrino.android.features.media.services

import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.Binder
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import app.upload.UploadProgressConsumer
import app.upload.UploadResultConsumer
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.network.Command
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.AssetData
import com.syrino.android.presenters.utils.RxUtil

class VideoUploadService : Service() {
    /**
     * These default to the empty consumer until a bound client assigns them.
     */
    var onProgressUpdateHandler: MNConsumer<in Int> = RxUtil.emptyConsumer
    var onCommandSetHandler: MNConsumer<in Command> = RxUtil.emptyConsumer
    var onSuccessHandler: MNConsumer<in AssetData> = RxUtil.emptyConsumer
    var onErrorHandler: MNConsumer<in CommandError> = RxUtil.emptyConsumer
    private lateinit var uploads: Handler

    inner class UploadBinder : Binder() {
        val service get() = this@VideoUploadService
    }

    override fun onCreate() {
        super.onCreate()
        val thread = HandlerThread("video-upload").apply { start() }
        // The message is copied because the looper recycles the original once this callback
        // returns, while the result consumers receive it later on the UI thread.
        uploads = Handler(thread.looper) { upload(Message.obtain(it)); true }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // arg1 carries startId. A null intent queues a null uri, which fails the cast in upload
        // and is reported as an error.
        uploads.sendMessage(uploads.obtainMessage(0, startId, 0, intent?.data))
        // Not sticky, so the system does not recreate the service with a null intent after killing
        // it.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent) = UploadBinder()

    override fun onDestroy() {
        // quitSafely delivers messages that are already due and then stops the thread.
        uploads.looper.quitSafely()
        super.onDestroy()
    }

    private fun upload(message: Message) {
        try {
            val uri = message.obj as Uri
            val bytes = checkNotNull(contentResolver.openInputStream(uri)) { "Cannot read $uri" }.use { it.readBytes() }
            // The content type falls back to video/mp4 when the resolver reports none.
            val command = Command("POST", "assets", bytes, contentResolver.getType(uri) ?: "video/mp4")
            AppUtil.runOnUiThread { UploadProgressConsumer(this, 1).accept(command) }
            val asset = AssetData(command.execute { percent ->
                AppUtil.runOnUiThread { UploadProgressConsumer(this, 0).accept(percent) }
            })
            AppUtil.runOnUiThread { UploadResultConsumer(this, message, 0).accept(asset) }
        } catch (e: Exception) {
            // Other failures, such as read errors, are wrapped with their message and code 0, so
            // error consumers always receive a CommandError.
            val error = e as? CommandError ?: CommandError(e.message, 0)
            AppUtil.runOnUiThread { UploadResultConsumer(this, message, 1).accept(error) }
        }
    }
}
