/*
 * Forwards upload callbacks to one of two handlers on a VideoUploadService, chosen by the kind
 * fixed at construction. The consumer holds no state besides the service and the kind.
 */
package app.upload

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.Command
import com.syrino.android.features.media.services.VideoUploadService
import java.io.Serializable

class UploadProgressConsumer(
  val service: VideoUploadService,
  val kind: Int
) : MNConsumer<Any?>, Serializable {
  override fun acceptThrows(o: Any?) {
    // Kind 0 forwards progress updates, any other kind forwards the command
    when(kind) {
      0 -> {
        // The cast is to non-null Int, so a null progress value throws here.
        val progress = o as Int
        service.onProgressUpdateHandler.accept(progress)
      }
      else -> {
        val command = o as Command
        service.onCommandSetHandler.accept(command)
      }
    }
  }
}
