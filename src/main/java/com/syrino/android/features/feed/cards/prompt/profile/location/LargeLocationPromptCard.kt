/*
 * Builds a feed card that prompts about the user's location. The card holds the prompt text, a
 * completion view that takes over when the prompt is clicked, a list of suggested members in that
 * location whose rows open profiles, and a button for more. SuggestedMembersModel pages through
 * the network's members filtered by location in pages of 20, working out the page number from how
 * many members it already holds.
 */
package com.syrino.android.features.feed.cards.prompt.profile.location

import app.actions2.DispatchAction
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.feed.cards.prompt.profile.base.small.SmallIndividualPromptCard
import com.syrino.android.features.feed.cards.prompt.profile.base.small.complete.SmallCompletePromptView
import com.syrino.android.features.profile.screens.ShowProfileAction
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.ContainerComponent
import com.syrino.android.ui.components.ContainerModel
import com.syrino.android.ui.components.MemberListComponent
import com.syrino.android.ui.components.MemberListModel
import com.syrino.android.ui.components.ViewComponent
import java.net.URLEncoder

class SuggestedMembersModel(private val location: String) : MemberListModel() {
    fun fetchNext(owner: SubscriptionHandler, onSuccess: MNConsumer<in Int>, onError: MNConsumer<in CommandError>) = load(
        "networks/${Network.current().id}/members?page=${memberList.size / 20 + 1}&location=" + URLEncoder.encode(location, "UTF-8"),
        true, owner, onSuccess, onError)
}

class LargeLocationPromptCard(location: String) : ContainerComponent(ContainerModel()) {
    val completeSuggestedMembersModel = SuggestedMembersModel(location)
    private val prompt = SmallIndividualPromptCard(viewContext, MNString.fromStringRes(R.string.location_prompt, location), MNString.fromStringRes(R.string.members_in, location))
    private val more = ButtonModel().apply {
        buttonText = MNString.fromStringRes(R.string.more_people_in, location)
        // The action hides the button when the member count is not a multiple of 20, which is read
        // as a short last page: 45 members leave 5 and hide it, while 40 keep it.
        setOnClickHandler { DispatchAction(this@LargeLocationPromptCard, MNAction { if (completeSuggestedMembersModel.memberList.size % 20 > 0) gone() }, 2).run() }
    }

    init {
        setAsFullWidth()
        withPaddingRes(R.dimen.pixel_16dp)
        addChild(ViewComponent(prompt))
        // completeInto wires the prompt's click to fade the prompt and dispatch with this
        // completion view.
        addChild(ViewComponent(SmallCompletePromptView(viewContext).also(prompt::completeInto)))
        addChild(MemberListComponent(completeSuggestedMembersModel) { ShowProfileAction(it)() })
        addChild(ButtonComponent(more))
    }
}
