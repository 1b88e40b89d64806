/*
 * Coroutine task that refreshes the listener fragment's joined-status views when the event's
 * spaceId matches the fragment's current space. Events for other spaces are ignored.
 */
package spacejoin

import com.syrino.android.features.flexspaces.data.pusher.UserJoinedSpaceEventData
import com.syrino.android.features.flexspaces.presenters.network.pusher.events.FlexSpacePusherEventListener
import kotlinx.coroutines.CoroutineScope

class UserJoinedSpaceHandler(val listener: FlexSpacePusherEventListener, val data: UserJoinedSpaceEventData) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = listener.fragment.run {
        if (data.spaceId == space.id) refreshJoinedStatusViews(space)
    }
}
