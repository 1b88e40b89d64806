/*
 * Builds the new-post screen: a composer bound to composerModel, a horizontal progress bar and two
 * footer buttons. Attach video picks video content, then starts and binds VideoUploadService with
 * the picked uri. It wires the service's handlers so upload progress moves the bar, a finished
 * asset lands in composerModel.draftPost.videoAsset and errors show a toast. Post reads that same
 * draft when clicked, so a video is included only once its upload has finished.
 */
package com.syrino.android.features.feed.screens

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.widget.ProgressBar
import androidx.activity.result.contract.ActivityResultContracts
import app.actions2.DispatchAction
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.Command
import com.syrino.android.features.content.composer.component.ComposerComponent
import com.syrino.android.features.content.composer.component.ComposerComponentModel
import com.syrino.android.features.media.services.VideoUploadService
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.components.ViewComponent
import com.syrino.android.ui.fragments.component.FullComponentFragment
import com.syrino.android.ui.utils.DialogUtil
import org.json.JSONObject

class PostFragment : FullComponentFragment() {
    /**
     * Shared by the composer component and both buttons; the Post handler reads whatever text and
     * video asset the draft holds at click time.
     */
    val composerModel = ComposerComponentModel()

    override fun onSetupComponents() {
        addTitle(MNString.fromStringRes(R.string.new_post))
        addBodyComponent(ComposerComponent(composerModel))
        // Kept as a local so the service's progress handler can write to the view directly; no
        // model sits in between.
        val progress = ProgressBar(viewContext, null, android.R.attr.progressBarStyleHorizontal)
        addBodyComponent(ViewComponent(progress).apply { setAsFullWidth() })
        addFooterComponent(ButtonComponent(ButtonModel().apply {
            buttonText = MNString.fromStringRes(R.string.attach_video)
            setOnClickHandler {
                val activity = requireActivity()
                // A null uri returns from the callback before any service is started or bound, for
                // example when the picker is closed without a choice.
                activity.activityResultRegistry.register("video", ActivityResultContracts.GetContent()) { uri ->
                    val intent = Intent(activity, VideoUploadService::class.java).setData(uri ?: return@register)
                    activity.startService(intent)
                    // Binding hands back the service instance so its handlers can be replaced;
                    // BIND_AUTO_CREATE creates the service if the start has not yet done so.
                    activity.bindService(intent, object : ServiceConnection {
                        override fun onServiceConnected(name: ComponentName?, binder: IBinder) {
                            (binder as VideoUploadService.UploadBinder).service.apply {
                                onProgressUpdateHandler = MNConsumer { progress.progress = it }
                                onSuccessHandler = MNConsumer { composerModel.draftPost.videoAsset = it }
                                onErrorHandler = MNConsumer { ToastUtil.showError(it) }
                            }
                        }

                        override fun onServiceDisconnected(name: ComponentName?) {}
                    }, Context.BIND_AUTO_CREATE)
                }.launch("video/*")
            }
        }))
        addFooterComponent(ButtonComponent(ButtonModel().apply {
            buttonText = MNString.fromStringRes(R.string.post)
            setOnClickHandler {
                val draft = composerModel.draftPost
                // The body is built at click time, and videoAsset?.id puts null when no asset is
                // set. On success the model and fragment go to DispatchAction; on failure an error
                // dialog is shown.
                Command("POST", "spaces/${Network.current().id}/posts", JSONObject().put("text", draft.text).put("video_asset_id", draft.videoAsset?.id))
                    .send(this@PostFragment, {}, MNConsumer { DispatchAction(composerModel, this@PostFragment, 15).run() }, MNConsumer { DialogUtil.showError(it) })
            }
        }))
    }
}
