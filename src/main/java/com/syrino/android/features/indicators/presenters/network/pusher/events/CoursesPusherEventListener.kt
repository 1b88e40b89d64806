package com.syrino.android.features.indicators.presenters.network.pusher.events

import com.syrino.android.features.indicators.api.Indicators
import kotlinx.coroutines.CoroutineScope

class CoursesPusherEventListener(val scope: CoroutineScope, val onIndicators: suspend (List<Indicators>) -> Unit) {
    var unreadCoursework = 0
}
