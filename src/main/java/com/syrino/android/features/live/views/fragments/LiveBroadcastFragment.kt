/*
 * Screen shown while in a live broadcast. It has a title, a loading spinner, a camera permission
 * notice, the space's company link, and footer buttons to invite speakers or leave. liveSpace must
 * be set before setup because the link and title read it. joinMeeting stores the meeting and
 * whether to send video, then dispatches with the loading component's model. Leaving clears that
 * pair and goes back.
 */
package com.syrino.android.features.live.views.fragments

import app.actions2.DispatchAction
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.component.button.*
import com.syrino.android.app.models.spaces.api.LiveSpace
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.ui.handlers.ClickHandler
import com.syrino.android.extensions.toMNString
import com.syrino.android.features.live.data.ChimeMeetingData
import com.syrino.android.features.live.models.LiveBroadcastModel
import com.syrino.android.ui.components.*
import com.syrino.android.ui.fragments.component.FullComponentFragment
import com.syrino.android.ui.views.SpinnerView

class LiveBroadcastFragment : FullComponentFragment() {
    lateinit var liveSpace: LiveSpace
    val broadcastModel = LiveBroadcastModel()
    val permissionsContainer = ContainerComponent(ContainerModel())
    private val title = TextModel()
    val leaveButton = ButtonModel().apply { buttonText = MNString.fromStringRes(R.string.leave) }
    /**
     * Null when no meeting is held; the Boolean says whether video is sent.
     */
    var meeting: Pair<ChimeMeetingData, Boolean>? = null
    lateinit var loading: ViewComponent<SpinnerView>
    val leaveAction = MNAction {
        meeting = null
        FragmentNavigator.handleBackPressed()
    }
    /**
     * Ignores the property name and rebuilds the title for any change.
     */
    val propertyChangedCallback: (String) -> Unit = { onSetupTitle() }

    override fun onSetupComponents() {
        addHeaderComponent(TextComponent(title))
        loading = ViewComponent(SpinnerView(viewContext)).also(::addBodyComponent)
        addBodyComponent(permissionsContainer)
        permissionsContainer.addChild(TextComponent(TextModel().apply { setText(R.string.live_camera_permission) }))
        addBodyComponent(TextComponent(TextModel().apply { text = liveSpace.getCompanyUrl().toMNString(); onClickHandler = ClickHandler { DispatchAction(this@LiveBroadcastFragment, liveSpace.getCompanyUrl(), 24).run() } }))
        leaveButton.setOnClickHandler { leaveAction.run() }
        addFooterComponent(ButtonComponent(ButtonModel().apply { buttonText = MNString.fromStringRes(R.string.invite_speakers); setOnClickHandler { InviteSpeakerFragment().show() } }))
        addFooterComponent(ButtonComponent(leaveButton))
        // Leave stays disabled until updateControls(true) is called.
        updateControls(false)
    }

    fun onSetupTitle() {
        // Null parts are dropped. For example, name Town Hall with camera label Front gives Town
        // Hall · Front, and with no camera it gives just Town Hall.
        title.text = listOfNotNull(liveSpace.name, broadcastModel.camera?.label).joinToString(" · ").toMNString()
        title.markDirty()
    }

    fun updateControls(enabled: Boolean) = leaveButton.markEnabled(enabled)

    fun joinMeeting(data: ChimeMeetingData, sendVideo: Boolean) {
        meeting = data to sendVideo
        DispatchAction(loading.model, this, 27).run()
    }
}
