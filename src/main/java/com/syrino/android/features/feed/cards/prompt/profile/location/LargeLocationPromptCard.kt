package com.syrino.android.features.feed.cards.prompt.profile.location

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.network.CommandError
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.MemberListModel
import java.net.URLEncoder

class SuggestedMembersModel(private val location: String) : MemberListModel() {
    fun fetchNext(owner: SubscriptionHandler, onSuccess: MNConsumer<in Int>, onError: MNConsumer<in CommandError>) = load(
        "networks/${Network.current().id}/members?page=${memberList.size / 20 + 1}&location=" + URLEncoder.encode(location, "UTF-8"),
        true, owner, onSuccess, onError)
}

class LargeLocationPromptCard(location: String) {
    val completeSuggestedMembersModel = SuggestedMembersModel(location)
}
