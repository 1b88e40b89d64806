package com.syrino.android

import android.content.*
import android.view.*
import android.widget.TextView
import androidx.core.view.*
import androidx.core.widget.doAfterTextChanged
import app.header.actions.*
import com.syrino.android.app.callbacks.*
import com.syrino.android.app.managers.*
import com.syrino.android.app.models.spaces.api.*
import com.syrino.android.app.models.strings.*
import com.syrino.android.app.navigation.*
import com.syrino.android.app.network.*
import com.syrino.android.features.camera.screens.*
import com.syrino.android.features.chat.data.*
import com.syrino.android.features.chat.fragments.*
import com.syrino.android.features.content.shared.*
import com.syrino.android.features.feed.cards.post.*
import com.syrino.android.features.indicators.api.*
import com.syrino.android.features.onboarding.external.screens.authentication.social.*
import com.syrino.android.models.view.*
import com.syrino.android.stubs.*
import com.syrino.android.ui.components.*
import com.syrino.android.ui.components.headers.*
import com.syrino.android.ui.components.subcomponent.title.*
import com.syrino.android.ui.dialogs.*
import com.syrino.android.ui.fragments.*
import kotlinx.coroutines.*
import org.json.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.*
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import promo.callbacks.*

@RunWith(RobolectricTestRunner::class)
class HeaderChatPromoTest {
    init { startApi() }
    private val activity = startMainActivity()

    private fun signIn() = signIn(activity)

    private fun View.at(vararg path: Int) = path.fold(this) { v, i -> (v as ViewGroup).getChildAt(i) }

    private fun View.text() = (this as TextView).text.toString()

    private fun dialog() = ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.message).text()

    @Test
    fun chatHeadersAndStarter() {
        signIn()
        val list = ConversationListFragment().also(FragmentNavigator::showFragment)
        idleUntil { (list.requireView().at(1, 0) as ViewGroup).childCount > 0 }
        list.requireView().at(1, 0, 0).performClick()
        idleUntil { (FragmentNavigator.currentFragment?.view?.at(1, 0) as? ViewGroup)?.childCount == 5 }
        val chat = FragmentNavigator.currentFragment as LegacyBaseConversationDetailFragment
        val rows = (chat.requireView().at(1, 0) as ViewGroup).children.map { (it as ViewGroup).children.joinToString("") { it.javaClass.simpleName.take(1) } }
        assertEquals(listOf("CLC", "C", "LC", "LC", "CLC"), rows.toList())

        val button = chat.requireView().at(2, 0)
        val labels = ArrayList<String>()
        (button.at(0) as TextView).doAfterTextChanged { labels += it.toString() }
        button.performClick()
        idleUntil { chat.composer.text.isNotEmpty() }
        assertEquals(listOf("Thinking of an opener…", "Suggest an opener"), labels.distinct())
        assertEquals("What are you building this week?", chat.composer.text())
        chat.composer.setText("Draft")
        CallbackConsumer(chat, true, 0).accept(chat.conversation)
        idleUntil { chat.composer.text() != "Draft" }
        chat.conversation = Conversation(JSONObject("""{"id": 9, "message": {"user": {"id": 1}, "created_at": 0}}"""))
        button.performClick()
        idleUntil { toast() != null }
        assertEquals(listOf("No chat 9", "Suggest an opener"), listOf(toast(), button.at(0).text()))
    }

    @Test
    fun callbackConsumerBranches() {
        signIn()
        val story = StoryComponent(StoryModel(Post(JSONObject("""{"space": {"name": "Workshop", "privacy": "private"}}"""))))
        activity.findViewById<ViewGroup>(R.id.fragment_container).addView(story.rootView)
        story.binding.coachmark.performClick()
        assertEquals("Posted in Workshop, a private space: members of Circles can see it.",
            shadowOf(activity.application).latestPopupWindow.contentView.at(0).text())
        assertEquals(View.GONE, story.binding.coachmark.visibility)

        val dismissed = ArrayList<Intent?>()
        CallbackConsumer(OnDialogDismissListener { dismissed += it }, false, 2).accept(true)
        assertTrue(FragmentNavigator.currentFragment is CameraFragment)
        val refreshed = ArrayList<Boolean>()
        val auth = object : BaseExternalSocialAuthFragmentModel(activity) {
            override fun onMembershipStatusRefreshed(flag: Boolean) { refreshed += flag }
            override fun onMembershipStatusError(error: CommandError) {}
        }
        CallbackConsumer(auth, true, 3).accept(AppSessionResult(CommandError("Denied", 401)))
        assertEquals(listOf("Denied", 1), listOf(dialog(), dismissed.size))
        auth.isAuthenticating = true
        CallbackConsumer(true, auth, 3).accept(AppSessionResult(null))
        assertFalse(auth.isAuthenticating)
        idleUntil { refreshed == listOf(true) }

        val started = shadowOf(activity)
        CallbackConsumer(BaseAboutFragment().apply { spaceId = 10 }, true, 6).accept(LinkModel())
        idleUntil { started.peekNextStartedActivity() != null }
        assertEquals("https://workshop.syrino.com", started.nextStartedActivity.dataString)

        var runs = 0
        CallbackConsumer(MNAction { runs++ }, false, 7).accept(LegacyPresenceBarComponent())
        assertEquals(1, runs)
    }
}
