package com.syrino.android.features.feed.components.events

import android.content.Context
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.data.models.Event
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.todo.base.*
import com.syrino.android.ui.views.CustomTextView

class EventInfoModel(val event: Event) : BaseComponentModel()

class EventInfoComposite(model: EventInfoModel) : BaseComponent<EventInfoModel, CustomTextView>(model), SubscriptionHandler {
    val event get() = model.event
    override val lifecycle get() = FragmentNavigator.subscriptionHandler.lifecycle
    override fun createView(context: Context) = CustomTextView(context).apply { text = event.title }

    companion object
}
