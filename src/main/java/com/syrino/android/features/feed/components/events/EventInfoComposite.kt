/*
 * Builds an event card from three parts. A title view doubles as a SubscriptionHandler that
 * borrows the navigator's lifecycle. An RSVPs label applies the card's instance to the members
 * list below it, and a More label opens a dialog of message and calendar choices, each run as a
 * TaggedAction on the card.
 */
package com.syrino.android.features.feed.components.events

import android.content.Context
import android.app.AlertDialog
import app.actions.TaggedAction
import com.syrino.android.presenters.utils.RxUtil
import com.syrino.android.features.events.api.RsvpResponse
import app.actions2.DispatchAction
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.ui.handlers.ClickHandler
import com.syrino.android.features.events.screens.RsvpMembersList
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.ui.components.*
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.data.models.Event
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.todo.base.*
import com.syrino.android.ui.views.CustomTextView

class EventInfoModel(val event: Event) : BaseComponentModel()

class EventInfoComposite(model: EventInfoModel) : BaseComponent<EventInfoModel, CustomTextView>(model), SubscriptionHandler {
    val event get() = model.event
    override val lifecycle get() = FragmentNavigator.subscriptionHandler.lifecycle
    /**
     * The title is set only when the view is created; no populate step updates it.
     */
    override fun createView(context: Context) = CustomTextView(context).apply { text = event.title }
}

class EventCardComposite(card: EventCard) : ContainerComponent(ContainerModel()) {
    init {
        withPaddingRes(R.dimen.pixel_16dp)
        val info = EventInfoComposite(EventInfoModel(card.event))
        info.model.onClickHandler = ClickHandler { DispatchAction(info, MNAction { }, 6).run() }
        // Passed null, so this list has no filter callback.
        val rsvps = RsvpMembersList(card, null)
        addChild(info)
        addChild(TextComponent(TextModel().apply { setText(R.string.rsvps); onClickHandler = ClickHandler { rsvps.applyCardInstance(MNAction { }) } }))
        addChild(rsvps)
        addChild(TextComponent(TextModel().apply { setText(R.string.more); onClickHandler = ClickHandler { showMore(card) } }))
    }

    private fun showMore(card: EventCard) {
        val context = rootView.context
        val responses = RsvpResponse.entries
        // One "Message all · answer" entry per RsvpResponse, with View calendar last; with three
        // answers, indices 0 to 2 are messages and 3 is the calendar.
        val items = responses.map { context.getString(R.string.message_all) + " · " + context.getString(it.title) } + context.getString(R.string.view_calendar)
        AlertDialog.Builder(context).setItems(items.toTypedArray()) { _, at ->
            (if (at < responses.size) TaggedAction(card, responses[at], 28) else TaggedAction(card, RxUtil.emptyConsumer, -1)).run()
        }.show()
    }
}
