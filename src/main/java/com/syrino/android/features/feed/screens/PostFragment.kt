package com.syrino.android.features.feed.screens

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
import com.syrino.android.ui.fragments.component.FullComponentFragment
import com.syrino.android.ui.utils.DialogUtil
import org.json.JSONObject

class PostFragment : FullComponentFragment() {
    val composerModel = ComposerComponentModel()

    override fun onSetupComponents() {
        addTitle(MNString.fromStringRes(R.string.new_post))
        addBodyComponent(ComposerComponent(composerModel))
        addFooterComponent(ButtonComponent(ButtonModel().apply {
            buttonText = MNString.fromStringRes(R.string.post)
            setOnClickHandler {
                val draft = composerModel.draftPost
                Command("POST", "spaces/${Network.current().id}/posts", JSONObject().put("text", draft.text).put("video_asset_id", draft.videoAsset?.id))
                    .send(this@PostFragment, {}, MNConsumer { DispatchAction(composerModel, this@PostFragment, 15).run() }, MNConsumer { DialogUtil.showError(it) })
            }
        }))
    }
}
