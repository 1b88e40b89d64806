package com.syrino.android.contexts

import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.syrino.android.R
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.commands.NavigationCommand
import com.syrino.android.presenters.utils.SubscriptionHandler
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * The launcher activity: a navigation drawer around one container that hosts the screens.
 */
class MainActivity : FragmentActivity(), SubscriptionHandler {

    lateinit var drawerLayout: DrawerLayout
        private set

    /** Navigation commands, carried out in order on the main thread. */
    val navigationBus = Channel<NavigationCommand>(Channel.UNLIMITED)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MBApplication.currentActivity = this
        setContentView(R.layout.activity_main)
        drawerLayout = findViewById(R.id.drawer_layout)
        onBackPressedDispatcher.addCallback(this) { FragmentNavigator.handleBackPressed() }
        lifecycleScope.launch { for (command in navigationBus) command.navigate() }
    }

    override fun onDestroy() {
        if (MBApplication.currentActivity === this) MBApplication.currentActivity = null
        super.onDestroy()
    }

    fun openDrawer(animate: Boolean) {
        drawerLayout.openDrawer(GravityCompat.START, animate)
    }
}
