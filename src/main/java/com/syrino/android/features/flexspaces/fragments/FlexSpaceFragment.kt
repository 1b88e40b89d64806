/*
 * Shows one flex space with a themed header, a joined-status line and a Join button. Join posts a
 * membership request and keeps the button busy until the request fails or its success is
 * dispatched. refreshJoinedStatusViews reloads the space and redraws the status line. space must
 * be assigned before setup, because the header and status read it immediately. Each resume binds a
 * push listener for user-joined events.
 */
package com.syrino.android.features.flexspaces.fragments

import app.actions2.DispatchAction
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.*
import com.syrino.android.app.managers.App
import com.syrino.android.app.models.spaces.api.*
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.Command
import com.syrino.android.extensions.toMNString
import com.syrino.android.features.flexspaces.presenters.network.pusher.events.FlexSpacePusherEventListener
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.presenters.utils.RxUtil
import com.syrino.android.ui.components.*
import com.syrino.android.ui.components.headers.*
import com.syrino.android.ui.fragments.component.FullComponentFragment

class FlexSpaceFragment : FullComponentFragment() {
    lateinit var space: FlexSpace
    val joinButton = ButtonModel().apply { buttonText = MNString.fromStringRes(R.string.join) }
    private val status = TextModel()

    override fun onSetupComponents() {
        addHeaderComponent(DynamicTitleHeaderComponent(DynamicTitleHeaderModel(this).apply { title = space.name; context = space.subtitle.toMNString() }, space.theme))
        addBodyComponent(TextComponent(status))
        joinButton.setOnClickHandler {
            joinButton.markBusy()
            // The button is set idle again only on failure. On success it stays busy and goes to
            // DispatchAction with the fragment.
            Command("POST", "spaces/${space.id}/members").send(this, {}, MNConsumer { DispatchAction(this, joinButton, 16).run() }, MNConsumer {
                joinButton.markIdle()
                ToastUtil.showError(it)
            })
        }
        addFooterComponent(ButtonComponent(joinButton))
        showJoinedStatus()
    }

    override fun onResume() {
        super.onResume()
        FlexSpacePusherEventListener(this).bind(App.pusher)
    }

    /**
     * Accepts any Space but stores the FlexSpace built by the ::FlexSpace mapper; failures go to
     * an empty consumer and are dropped.
     */
    fun refreshJoinedStatusViews(space: Space) = Command("GET", "spaces/${space.id}").send(this, ::FlexSpace, MNConsumer {
        this.space = it
        showJoinedStatus()
    }, RxUtil.emptyConsumer)

    private fun showJoinedStatus() {
        status.text = if (space.isJoined) MNString.fromStringRes(R.string.joined) else MNString.EMPTY
        // Marking the model dirty is what makes the status view redraw.
        status.markDirty()
        // Nothing here shows the button again once it has been hidden.
        if (space.isJoined) joinButton.gone()
    }
}
