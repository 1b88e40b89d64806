/*
 * Lists a live space's participants under its name, with a search bar that dispatches queries.
 * participantsModel must be set before setup; ParticipantsModel only wraps the LiveSpace.
 */
package com.syrino.android.features.live.views.fragments

import app.actions2.DispatchAction
import com.syrino.android.app.component.searchbar.*
import com.syrino.android.app.models.spaces.api.LiveSpace
import com.syrino.android.extensions.toMNString
import com.syrino.android.ui.components.MemberListComponent
import com.syrino.android.ui.fragments.component.FullComponentFragment

class ParticipantsModel(val liveSpace: LiveSpace)

class LiveSpaceParticipantsFragment : FullComponentFragment() {
    lateinit var participantsModel: ParticipantsModel

    override fun onSetupComponents() {
        addTitle(participantsModel.liveSpace.name.toMNString())
        addHeaderComponent(SearchBarComponent(SearchBarModel()) { DispatchAction(this, it, 28).run() })
        addBodyComponent(MemberListComponent(participantsModel.liveSpace.participantPresence))
    }
}
