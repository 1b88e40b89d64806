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
    private fun event(id: Int) = Event(JSONObject("{id: $id, current_instance: {index: 1}}"))
    private fun search(term: String) = SearchBarModel().apply { searchTerm = term }

    @Test
    fun feedCardsEventsPollsAndTheFallback() {
        val card = EventCard(event(1))
        lateinit var list: RsvpMembersList
        var filtered = 0
        var continued = false
        list = RsvpMembersList(card, MNConsumer { filtered = list.instanceIndex })
        card.instanceIndex = 2
        run(list, MNAction { continued = true }, 0)
        idleUntil { list.model.memberList.isNotEmpty() }
        assertEquals(2, filtered)
        assertTrue(continued)
        assertEquals(listOf("Dev Rao"), list.model.memberList.map { it.fullName })

        val prompt = SmallIndividualPromptCard(activity, "Add a bio".toMNString(), "Thanks!".toMNString())
        val complete = SmallCompletePromptView(activity)
        run(prompt, complete, 1)
        assertEquals(View.GONE, prompt.visibility)
        assertEquals("Thanks!", complete.text)

        val location = LargeLocationPromptCard("London")
        var fetched = false
        run(location, MNAction { fetched = true }, 2)
        until { location.completeSuggestedMembersModel.memberList.map { it.fullName } == listOf("Cleo Marsh") && fetched }

        val tag = Tag(JSONObject("{name: loom}"))
        var clicked: Tag? = null
        run(TagComponent(TagModel(listOf(tag), MNConsumer { clicked = it })), tag, 5)
        assertSame(tag, clicked)

        var done = 0
        run(EventInfoComposite(EventInfoModel(event(1))), MNAction { done++ }, 6)
        idleUntil { done == 1 }
        assertEquals("https://makers.syrino.com/events/1/pass", shadowOf(activity).nextStartedActivity.dataString)
        run(EventInfoComposite(EventInfoModel(event(9))), MNAction { done++ }, 6)
        idleUntil { done == 2 }
        assertEquals("No event 9", toast())

        val poll = PollComposite(PollModel(JSONObject("{id: 1, choices: []}")))
        run(poll, ChoiceBodyData(2), 7)
        until { poll.rootView.text == "Online (0)\nLondon (3)" }

        val ref = Ref.ObjectRef<String>()
        var got: Any? = null
        val fallback = DispatchAction(MNConsumer<Any?> { got = it }, ref, 29)
        ref.element = "set later"
        fallback.run()
        assertEquals("set later", got)
    }

    @Test
    fun theContactFilterKeepsTheMatchesByNameOrPhone() {
        val contacts = List(7) { ContactBody("Friend $it", "+44 20 7946 000$it") } +
            listOf(ContactBody("Ann Lee", "1"), ContactBody("JOANNA Ray", "2"), ContactBody("Sam", "+1 800 ANN 0000"))
        val fragment = InviteContactsFragment().apply { contactList = contacts }
        fragment.show()
        run(fragment, search("aNn"), 19)
        assertEquals(3, fragment.inviteContactsListAdapter.itemCount)
    }

    @Test
    fun theLiveKinds() {
        var meeting: ChimeMeetingData? = null
        var error: CommandError? = null
        val dialog = ReadyToGoDialog.create(MNConsumer { meeting = it }, MNConsumer { error = it })
        run(dialog, ChimeMeetingData(), 20)
        run(dialog, CommandError("Boom", 500), 21)
        assertNotNull(meeting)
        assertEquals("Boom", error?.message)

        val studio = LiveSpace(JSONObject("{id: 11, name: 'Live Studio'}"))
        val participants = LiveSpaceParticipantsFragment().apply { participantsModel = ParticipantsModel(studio) }
        participants.show()
        run(participants, search("ok"), 28)
        idleUntil { studio.participantPresence.memberList.isNotEmpty() }
        assertEquals(listOf("Ben Okafor"), studio.participantPresence.memberList.map { it.fullName })

        val live = LiveBroadcastFragment().apply { liveSpace = studio }
        live.show()
        var permitted = false
        run(live, MNAction { permitted = live.permissionsContainer.rootView.childCount == 0 }, 25)
        assertTrue(permitted)
        run(live, ChimeMeetingData(), 26)
        assertEquals(true, live.meeting?.second)
        assertTrue(live.leaveButton.isEnabled)
        val loading = LiveBroadcastLoadingModel()
        live.updateControls(false)
        run(loading, live, 27)
        assertFalse(loading.isVisible)
        assertTrue(live.leaveButton.isEnabled)

        val invite = InviteSpeakerFragment()
        invite.show()
        run(invite, search("ben"), 22)
        idleUntil { invite.memberSearchModel.memberList.isNotEmpty() }
        invite.selectedMembersModel.memberList += invite.memberSearchModel.memberList
        val gutter = ButtonGutterModel().apply { markBusy() }
        run(gutter, invite, 23)
        assertFalse(gutter.isBusy)
        assertSame(live, FragmentNavigator.currentFragment)
        assertEquals("1 invite sent", toast())

        run(live, "https://makers.syrino.com/live", 24)
        assertNull(live.meeting)
        assertSame(participants, FragmentNavigator.currentFragment)
        assertEquals("https://makers.syrino.com/live", shadowOf(activity).nextStartedActivity.dataString)
    }
}
