/*
 * Coroutine task that handles a new-coursework event. It increments the listener's unread
 * coursework count and sends that count as a single courses indicator.
 */
package coursework

import com.syrino.android.features.indicators.api.Indicators
import com.syrino.android.features.indicators.data.NewCourseworkEventData
import com.syrino.android.features.indicators.presenters.network.pusher.events.CoursesPusherEventListener
import kotlinx.coroutines.CoroutineScope

class NewCourseworkHandler(val listener: CoursesPusherEventListener, val data: NewCourseworkEventData) : suspend (CoroutineScope) -> Unit {
    /**
     * This is a pre-increment, so the new count is sent. For example, 3 unread becomes 4, and 4 is
     * sent.
     */
    override suspend fun invoke(scope: CoroutineScope) = listener.onIndicators(listOf(Indicators("courses", ++listener.unreadCoursework)))
}
