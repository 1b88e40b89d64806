/*
 * Opens the event screen for its event on every value received, whatever the value is.
 */
package com.syrino.android.features.profile.screens

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.models.Event
import com.syrino.android.features.events.screens.EventFragment

class EventItemConsumer(private val event: Event, kind: Int) : MNConsumer<Any?> {
    override fun acceptThrows(value: Any?) = EventFragment.createForEvent(event).show()
}
