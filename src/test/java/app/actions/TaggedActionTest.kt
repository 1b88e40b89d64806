package app.actions

import android.content.DialogInterface.BUTTON_POSITIVE
import androidx.activity.*
import androidx.compose.runtime.*
import androidx.core.view.*
import androidx.recyclerview.widget.*
import com.syrino.android.*
import com.syrino.android.app.callbacks.*
import com.syrino.android.app.component.button.*
import com.syrino.android.app.component.searchbar.*
import com.syrino.android.app.managers.*
import com.syrino.android.app.models.spaces.api.*
import com.syrino.android.app.models.strings.*
import com.syrino.android.app.navigation.*
import com.syrino.android.data.json.*
import com.syrino.android.data.json.finance.*
import com.syrino.android.data.models.*
import com.syrino.android.features.events.api.*
import com.syrino.android.features.feed.models.*
import com.syrino.android.features.members.screens.*
import com.syrino.android.features.onboarding.external.component.*
import com.syrino.android.features.onboarding.external.models.*
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen.SIGN_IN as SIGN_IN_SCREEN
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy.*
import com.syrino.android.features.onboarding.external.screens.*
import com.syrino.android.features.onboarding.external.screens.authentication.signin.*
import com.syrino.android.features.onboarding.external.screens.authentication.signup.*
import com.syrino.android.features.onboarding.external.screens.searchnetwork.*
import com.syrino.android.features.onboarding.external.screens.user.questions.*
import com.syrino.android.features.onboarding.internal.*
import com.syrino.android.features.onboarding.internal.screens.user.questions.*
import com.syrino.android.features.payments.screens.*
import com.syrino.android.features.profile.screens.*
import com.syrino.android.features.quiz.screens.*
import com.syrino.android.features.quiz.viewmodel.*
import com.syrino.android.features.search.*
import com.syrino.android.features.search.viewmodel.*
import com.syrino.android.features.settings.fragments.*
import com.syrino.android.features.web3.screens.*
import com.syrino.android.features.webui.*
import com.syrino.android.stubs.ApiStandInServer.Companion.EMAIL
import com.syrino.android.ui.compose.components.avatar.single.*
import com.syrino.android.ui.compose.components.avatar.stack.*
import com.syrino.android.ui.compose.components.image.*
import com.syrino.android.ui.components.recycler.*
import com.syrino.android.ui.dialogs.*
import com.syrino.android.ui.fragments.*
import com.syrino.android.ui.views.recycler.*
import org.json.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.*
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import java.util.concurrent.atomic.*

@RunWith(RobolectricTestRunner::class)
class TaggedActionTest {
    init { startApi() }
    private val activity = startMainActivity()
    private fun run(owner: Any, payload: Any, kind: Int) = TaggedAction(owner, payload, kind).run()
    private fun search(term: String) = SearchBarModel().apply { searchTerm = term }
    private fun json(text: String) = JSONObject(text)

    @Test
    fun signOutDialogsAndLists() {
        signIn(activity)
        val button = ButtonModel().apply { markBusy() }
        run(activity, button, 0)
        until { !button.isBusy }
        assertTrue(AppSession.token == null && shadowOf(activity).nextStartedActivity != null)

        val privacy = StrictPrivacyPopup().apply { awaitingResponse = true }
        FullScreenContainerDialog.push(privacy)
        ((privacy.requireParentFragment() as FullScreenContainerDialog).requireDialog() as ComponentDialog).onBackPressedDispatcher.onBackPressed()
        assertTrue(privacy.isAdded)
        run(privacy, button.apply { markBusy() }, 18)
        assertFalse(privacy.isAdded || privacy.awaitingResponse || button.isBusy)

        val screens = List(2) { MBFragment().also { it.show() } }
        val dialog = BaseContainerDialog().also { FragmentNavigator.showDialog(it) }
        run(dialog, screens[1], 24)
        assertSame(screens[0], FragmentNavigator.currentFragment)
        var ran = false
        BaseContainerDialog().also { FragmentNavigator.showDialog(it); run(it, MNAction { ran = !it.isAdded }, 23) }
        assertTrue(ran)

        val avatar = SingleAvatarModel(ImageModel.simpleAvatarImageModel("a"), SingleAvatarIndicator.None)
        val items = mutableStateListOf<AvatarStackItem>()
        run(items, AvatarStackModel(List(2) { AvatarStackItem(avatar, false) }), 22)
        assertEquals(listOf(true, true), items.map { it.shouldAnimateImageUpdate })

        val rows = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = ComponentAdapter(listOf("a", "b"), listOf(TextRowBinder<String>({ it })))
            measure(0, 0)
            layout(0, 0, 100, 100)
        }
        var removed = -1
        rows.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeRemoved(at: Int, count: Int) { removed = at }
        })
        run(rows.adapter!!, rows.findViewHolderForAdapterPosition(1)!!, 20)
        assertEquals(1, removed)

        val save = AtomicBoolean()
        var saved = false
        val small = SmallDialog().apply { addOnDismissListener { saved = it.getBooleanExtra("save", false) } }
        FragmentNavigator.showDialog(small)
        run(save, small, 26)
        small.dismissNow()
        assertTrue(save.get() && saved)
    }
}
