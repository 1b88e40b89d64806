package com.syrino.android.features.feed.models

import com.syrino.android.data.models.Event

/** An event's feed card; [instanceIndex]: the occurrence shown. */
class EventCard(val event: Event) {
    var instanceIndex = event.currentInstance.index
}
