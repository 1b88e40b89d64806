package com.syrino.android.features.feed.models

import com.syrino.android.data.models.Event

/** A feed card of [event]. */
class EventCard(val event: Event)
