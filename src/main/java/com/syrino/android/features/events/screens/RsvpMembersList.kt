package com.syrino.android.features.events.screens

import app.actions2.DispatchAction
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.ui.components.*

class RsvpMembersList(val card: EventCard, val onFilterSet: MNConsumer<Int>?) : MemberListComponent(MemberListModel()) {
    var instanceIndex = card.instanceIndex
        private set

    fun updateInstance(index: Int) {
        instanceIndex = index
    }

    fun applyCardInstance(then: MNAction) = DispatchAction(this, then, 0).run()

    fun refreshList() = model.load("events/${card.event.id}/instances/$instanceIndex/rsvps")
}
