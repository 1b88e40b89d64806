/*
 * Entry screen for a live space, with a themed header, a participants bar and two ways in. Join
 * live confirms through ReadyToGoDialog, and Go live opens ReadyToGoCreatorFragment with a new
 * LiveBroadcast. Both end in broadcast, which opens LiveBroadcastFragment for the space. space
 * must be set before setup.
 */
package com.syrino.android.features.live.views.fragments

import app.actions2.DispatchAction
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.ui.handlers.ClickHandler
import com.syrino.android.features.chat.fragments.CallbackConsumer
import com.syrino.android.features.content.shared.LegacyPresenceBarComponent
import com.syrino.android.ui.components.TextModel
import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.models.spaces.api.LiveSpace
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.live.data.ChimeMeetingData
import com.syrino.android.features.live.models.LiveBroadcast
import com.syrino.android.features.live.views.dialogs.ReadyToGoDialog
import com.syrino.android.ui.components.headers.DynamicTitleHeaderComponent
import com.syrino.android.ui.components.headers.DynamicTitleHeaderModel
import com.syrino.android.ui.fragments.component.FullComponentFragment
import com.syrino.android.ui.utils.DialogUtil

class LiveSpaceFragment : FullComponentFragment() {
    lateinit var space: LiveSpace

    override fun onSetupComponents() {
        addHeaderComponent(DynamicTitleHeaderComponent(DynamicTitleHeaderModel(this).apply { title = space.name }, space.theme))
        addHeaderComponent(LegacyPresenceBarComponent(TextModel().apply { setText(R.string.participants) }).also { bar ->
            bar.model.onClickHandler = ClickHandler { CallbackConsumer(MNAction { LiveSpaceParticipantsFragment().also { it.participantsModel = ParticipantsModel(space) }.show() }, space.hostId == AppSession.user?.id, 7).accept(bar) }
        })
        addFooterComponent(ButtonComponent(ButtonModel().apply {
            buttonText = MNString.fromStringRes(R.string.join_live)
            setOnClickHandler {
                // The local copy fixes the space the lambdas use to its value at click time.
                val space = space
                ReadyToGoDialog.create(MNConsumer { broadcast(space, it) }, MNConsumer { DialogUtil.showError(it) }, space.id).show(parentFragmentManager, null)
            }
        }))
        addFooterComponent(ButtonComponent(ButtonModel().apply {
            buttonText = MNString.fromStringRes(R.string.go_live)
            setOnClickHandler {
                val space = space
                // Cancelling pops back. Success first pops the creator screen, then opens the
                // broadcast.
                ReadyToGoCreatorFragment.create(LiveBroadcast(space), MNAction(FragmentNavigator::handleBackPressed), MNConsumer { meeting ->
                    FragmentNavigator.handleBackPressed()
                    broadcast(space, meeting)
                }, MNConsumer { DialogUtil.showError(it) }).show()
            }
        }))
    }
}

/**
 * liveSpace is set before show so that setup can read it. The meeting is wrapped in one
 * DispatchAction that is passed into another, both with the new fragment.
 */
private fun broadcast(space: LiveSpace, meeting: ChimeMeetingData) =
    LiveBroadcastFragment().also { it.liveSpace = space; it.show(); DispatchAction(it, DispatchAction(it, meeting, 26), 25).run() }
