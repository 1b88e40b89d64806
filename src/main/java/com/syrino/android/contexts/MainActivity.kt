package com.syrino.android.contexts

import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.syrino.android.R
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

    val navigationBus = Channel<NavigationCommand>(Channel.UNLIMITED)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MBApplication.currentActivity = this
        setContentView(R.layout.activity_main)
        drawerLayout = findViewById(R.id.drawer_layout)
        onBackPressedDispatcher.addCallback(this) { FragmentNavigator.handleBackPressed() }
        lifecycleScope.launch { for (command in navigationBus) command.navigate() }
        if (savedInstanceState == null) if (AppSession.token == null) ExternalOnboarding.begin() else BaseSpaceFeedFragment().show()
    }

    override fun onDestroy() {
        if (MBApplication.currentActivity === this) MBApplication.currentActivity = null
        super.onDestroy()
    }

    fun openDrawer(animate: Boolean) {
        drawerLayout.openDrawer(GravityCompat.START, animate)
    }

    fun navigate(command: NavigateToSpace) =
        Command("GET", "spaces/${command.id}").send(this, { it.getString("name") }, MNConsumer { name ->
            if (command.clearBackStack) supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            WebUiNavigator.inNetwork().space(command.id, name).show()
            MNCallback.safeInvoke(command.onSuccess)
        }, MNConsumer { MNCallback.safeInvoke(command.onError, it) })
}
