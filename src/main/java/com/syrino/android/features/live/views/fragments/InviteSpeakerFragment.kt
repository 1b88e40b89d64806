package com.syrino.android.features.live.views.fragments

import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.ui.components.*
import com.syrino.android.ui.fragments.component.FullComponentFragment

class InviteSpeakerFragment : FullComponentFragment() {
    val memberSearchModel = MemberSearchModel("networks/${Network.current().id}/members")
    val selectedMembersModel = MemberListModel()

    override fun onSetupComponents() {
        addBodyComponent(MemberListComponent(selectedMembersModel))
        addBodyComponent(MemberListComponent(memberSearchModel) {
            selectedMembersModel.memberList += it
            selectedMembersModel.markDirty()
        })
    }
}
