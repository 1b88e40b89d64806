/*
 * Routes an upload outcome to the success or error handler of a VideoUploadService by kind. Either
 * way, the service is then stopped for the start request carried in the message.
 */
package app.upload

import android.os.Message
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.AssetData
import com.syrino.android.features.media.services.VideoUploadService
import java.io.Serializable

class UploadResultConsumer(
  val service: VideoUploadService,
  val message: Message,
  val kind: Int
) : MNConsumer<Any?>, Serializable {
  override fun acceptThrows(o: Any?) {
    // Kind 0 handles a successful upload, any other kind handles an error
    when(kind) {
      0 -> {
        val data = o as AssetData
        service.onSuccessHandler.accept(data)
        // With a start id, stopSelf stops the service only if that id belongs to its most recent
        // start request, so a later upload keeps it running.
        service.stopSelf(message.arg1)
      }
      else -> {
        val e = o as CommandError
        service.onErrorHandler.accept(e)
        service.stopSelf(message.arg1)
      }
    }
  }
}
