/*
 * Hosts the fragment container and the navigation drawer for the single main screen. onCreate
 * registers the activity with MBApplication, routes back presses to FragmentNavigator, and starts
 * a loop that runs each NavigationCommand from navigationBus on the main thread. On a fresh start
 * it opens onboarding or the feed depending on the session token. Signed-in users get a drawer
 * whose rows are built at once, while the space rows are fetched asynchronously into a slot
 * reserved for them. navigate resolves a space by id from the server and shows the fragment
 * matching its kind.
 */
package com.syrino.android.contexts

import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.actions.TaggedAction
import app.consumers.SettingsClickHandler
import com.syrino.android.R
import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.api.LiveSpace
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.Space
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.ui.handlers.ClickHandler
import com.syrino.android.data.json.objects
import com.syrino.android.data.models.User
import com.syrino.android.extensions.toMNString
import com.syrino.android.features.chat.fragments.ConversationListFragment
import com.syrino.android.features.flexspaces.fragments.FlexSpaceFragment
import com.syrino.android.features.live.views.fragments.LiveSpaceFragment
import com.syrino.android.features.notifications.screens.NotificationsFragment
import com.syrino.android.features.profile.screens.ProfileFragment
import com.syrino.android.features.search.screens.SearchFragment
import com.syrino.android.features.settings.fragments.SettingsFragment
import com.syrino.android.presenters.utils.RxUtil
import com.syrino.android.ui.components.ContainerComponent
import com.syrino.android.ui.components.ContainerModel
import com.syrino.android.ui.components.TextComponent
import com.syrino.android.ui.components.TextModel
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.commands.NavigateToSpace
import com.syrino.android.app.navigation.commands.NavigationCommand
import com.syrino.android.app.network.Command
import com.syrino.android.features.feed.screens.BaseSpaceFeedFragment
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.webui.WebUiNavigator
import com.syrino.android.presenters.utils.SubscriptionHandler
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class MainActivity : FragmentActivity(), SubscriptionHandler {

    lateinit var drawerLayout: DrawerLayout
        private set

    /**
     * The channel is unbounded, so sends never suspend, and commands queue until the loop in
     * onCreate reads them.
     */
    val navigationBus = Channel<NavigationCommand>(Channel.UNLIMITED)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity is registered before anything else runs, because FragmentNavigator and the
        // initial screen reach it through MBApplication.mainActivity.
        MBApplication.currentActivity = this
        setContentView(R.layout.activity_main)
        drawerLayout = findViewById(R.id.drawer_layout)
        onBackPressedDispatcher.addCallback(this) { FragmentNavigator.handleBackPressed() }
        // Commands run one at a time on the main thread. The loop is cancelled when the lifecycle
        // scope ends with the activity.
        lifecycleScope.launch { for (command in navigationBus) command.navigate() }
        // When savedInstanceState is non-null, the restored fragments are kept and no initial
        // screen is pushed.
        if (savedInstanceState == null) if (AppSession.token == null) ExternalOnboarding.begin() else BaseSpaceFeedFragment().show()
        // The drawer is rebuilt on every creation, including recreation, whenever a token exists.
        if (AppSession.token != null) fillDrawer()
    }

    private fun fillDrawer() {
        val menu = ContainerComponent(ContainerModel()).apply { setAsFullWidth(); renderInto(findViewById(R.id.drawer)) }
        // The helper adds a padded text row to the given container. Its click handler closes the
        // drawer before opening the target.
        fun row(text: MNString, container: ContainerComponent = menu, open: () -> Unit) = container.addChild(TextComponent(TextModel().apply {
            this.text = text
            onClickHandler = ClickHandler { drawerLayout.closeDrawers(); open() }
        }).withPaddingRes(R.dimen.pixel_16dp))
        row(MNString.fromStringRes(R.string.my_profile)) { ProfileFragment.createForUser(User.current().id).show() }
        // The empty spaces container is added right after the profile row, so the fetched space
        // rows appear there no matter when the reply arrives.
        val spaces = ContainerComponent(ContainerModel()).apply { setAsFullWidth() }.also(menu::addChild)
        // Each item becomes a Space paired with its "name". Fetch errors go to
        // RxUtil.emptyConsumer, leaving the section empty.
        Command("GET", "networks/${Network.current().id}/spaces").send(this, { it.getJSONArray("items").objects { o -> Space(o) to o.getString("name") } },
            MNConsumer { it.forEach { (space, name) -> row(name.toMNString(), spaces) { SettingsClickHandler(12).accept(space) } } }, RxUtil.emptyConsumer)
        row(MNString.fromStringRes(R.string.chats)) { ConversationListFragment().show() }
        row(MNString.fromStringRes(R.string.search)) { SearchFragment().show() }
        row(MNString.fromStringRes(R.string.notifications)) { NotificationsFragment().show() }
        row(MNString.fromStringRes(R.string.settings)) { SettingsFragment().show() }
        val signOut = ButtonModel().apply { buttonText = MNString.fromStringRes(R.string.sign_out) }
        // The button is marked busy before the action runs.
        signOut.setOnClickHandler { signOut.markBusy(); TaggedAction(signOut, this, 0).run() }
        menu.addChild(ButtonComponent(signOut).withPaddingRes(R.dimen.pixel_16dp))
    }

    override fun onDestroy() {
        // The reference is cleared only if it still points to this instance, so a newer
        // MainActivity that has already registered stays reachable.
        if (MBApplication.currentActivity === this) MBApplication.currentActivity = null
        super.onDestroy()
    }

    fun openDrawer(animate: Boolean) {
        drawerLayout.openDrawer(GravityCompat.START, animate)
    }

    /**
     * The reply JSON is passed through unchanged, and the choice of screen happens on the UI
     * thread in the success callback.
     */
    fun navigate(command: NavigateToSpace) =
        Command("GET", "spaces/${command.id}").send(this, { it }, MNConsumer { json ->
            if (command.clearBackStack) supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            // "flex" and "live" open native fragments. Any other kind, including a missing one,
            // opens the web UI with the space's "name".
            when (json.optString("kind")) {
                "flex" -> FlexSpaceFragment().apply { space = FlexSpace(json) }.show()
                "live" -> LiveSpaceFragment().apply { space = LiveSpace(json) }.show()
                else -> WebUiNavigator.inNetwork().space(command.id, json.getString("name")).show()
            }
            // onSuccess runs only after the chosen screen has been shown.
            MNCallback.safeInvoke(command.onSuccess)
        }, MNConsumer { MNCallback.safeInvoke(command.onError, it) })
}
