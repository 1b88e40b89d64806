package com.syrino.android.features.feed.components

import android.view.*
import androidx.lifecycle.*
import app.actions2.*
import com.syrino.android.*
import com.syrino.android.app.callbacks.*
import com.syrino.android.app.component.searchbar.*
import com.syrino.android.app.models.spaces.api.*
import com.syrino.android.app.navigation.*
import com.syrino.android.app.network.*
import com.syrino.android.data.json.body.*
import com.syrino.android.data.models.*
import com.syrino.android.extensions.*
import com.syrino.android.features.content.polls.models.json.body.*
import com.syrino.android.features.events.screens.*
import com.syrino.android.features.feed.cards.prompt.profile.base.small.*
import com.syrino.android.features.feed.cards.prompt.profile.base.small.complete.*
import com.syrino.android.features.feed.cards.prompt.profile.location.*
import com.syrino.android.features.feed.components.events.*
import com.syrino.android.features.feed.components.polls.*
import com.syrino.android.features.feed.models.*
import com.syrino.android.features.flexspaces.data.pusher.*
import com.syrino.android.features.flexspaces.fragments.*
import com.syrino.android.features.flexspaces.presenters.network.pusher.events.*
import com.syrino.android.features.indicators.data.*
import com.syrino.android.features.indicators.presenters.network.pusher.events.*
import com.syrino.android.features.invite.screens.*
import com.syrino.android.features.live.components.*
import com.syrino.android.features.live.data.*
import com.syrino.android.features.live.views.dialogs.*
import com.syrino.android.features.live.views.fragments.*
import com.syrino.android.ui.components.subcomponent.title.*
import org.json.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.*
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import kotlin.jvm.internal.*

@RunWith(RobolectricTestRunner::class)
class DispatchKindsTest {
    init { startApi() }
    private val activity = startMainActivity().also { signIn(it) }

    private fun run(first: Any?, second: Any?, kind: Int) = DispatchAction(first, second, kind).run()

    @Test
    fun theJoinedSpaceRefreshesAndHidesTheJoinButtonAndCourseworkCounts() {
        val fragment = FlexSpaceFragment().apply { space = FlexSpace(JSONObject("{id: 10, name: Workshop}")) }
        fragment.show()
        assertTrue(fragment.joinButton.isVisible)
        Command("POST", "spaces/10/members").execute()
        run(FlexSpacePusherEventListener(fragment), UserJoinedSpaceEventData(10), 17)
        idleUntil { fragment.space.isJoined }
        assertFalse(fragment.joinButton.isVisible)

        fragment.joinButton.markBusy()
        run(fragment, fragment.joinButton, 16)
        assertEquals("Joined", toast())
        assertFalse(fragment.joinButton.isBusy)

        var unread = 0
        val courses = CoursesPusherEventListener(activity.lifecycleScope) { unread = it.single().unreadCount }
        repeat(2) { run(courses, NewCourseworkEventData(5), 18) }
        until { unread == 2 }
    }
}
