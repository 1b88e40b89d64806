/*
 * Pairs an event with a changeable occurrence index, starting at the event's current occurrence.
 */
package com.syrino.android.features.feed.models

import com.syrino.android.data.models.Event

class EventCard(val event: Event) {
    var instanceIndex = event.currentInstance.index
}
