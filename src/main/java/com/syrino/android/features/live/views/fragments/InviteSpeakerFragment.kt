/*
 * Lets a user pick members and send them speaker invites. A search list backed by the current
 * network's members feeds a list of selected members, and tapping a result appends it. The title's
 * Send action posts the selected ids and keeps its gutter busy until the request fails or its
 * success is dispatched.
 */
package com.syrino.android.features.live.views.fragments

import app.actions2.DispatchAction
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.searchbar.*
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.Command
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.components.headers.*
import com.syrino.android.ui.components.subcomponent.title.*
import com.syrino.android.ui.components.*
import com.syrino.android.ui.fragments.component.FullComponentFragment
import org.json.JSONArray
import org.json.JSONObject

class InviteSpeakerFragment : FullComponentFragment() {
    /**
     * The network id is read once when the fragment is created; the send request reads it again at
     * click time.
     */
    val memberSearchModel = MemberSearchModel("networks/${Network.current().id}/members")
    val selectedMembersModel = MemberListModel()

    private val sendGutter = ButtonGutterModel()

    override fun onSetupComponents() {
        TitleComponent(TitleModel().apply {
            setTitle(R.string.invite_speakers)
            primaryRightAsText = TextGutterModel(MNString.fromStringRes(R.string.send), MNConsumer {
                sendGutter.markBusy()
                // member_ids is built from the selected list at click time, so an empty selection
                // sends an empty array.
                Command("POST", "networks/${Network.current().id}/speaker_invites", JSONObject().put("member_ids", JSONArray(selectedMembersModel.memberList.map { it.id })))
                    .send(this@InviteSpeakerFragment, {}, MNConsumer { DispatchAction(sendGutter, this@InviteSpeakerFragment, 23).run() }, MNConsumer { sendGutter.markIdle(); ToastUtil.showError(it) })
            })
        }).attachToFragment(this)
        addHeaderComponent(SearchBarComponent(SearchBarModel()) { DispatchAction(this, it, 22).run() })
        addBodyComponent(MemberListComponent(selectedMembersModel))
        addBodyComponent(MemberListComponent(memberSearchModel) {
            selectedMembersModel.memberList += it
            // markDirty is what redraws the selected list after the append.
            selectedMembersModel.markDirty()
        })
    }
}
