package com.syrino.android.app.navigation

import org.junit.Assert.*
import android.content.*
import app.consumers.*
import app.handlers.*
import com.syrino.android.app.callbacks.*
import com.syrino.android.features.profile.screens.*
import com.syrino.android.models.utils.*
import com.syrino.android.*
import com.syrino.android.ui.dialogs.*
import com.syrino.android.ui.fragments.*
import org.junit.*
import org.junit.runner.*
import org.robolectric.*
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    init { startMainActivity() }

    class Screen : MBFragment() {
        var result: Intent? = null
        override fun onUpdateFragmentView(intent: Intent) {
            result = intent
        }
    }

    @Test
    fun backPressPopsTheShownScreenAndHandsItsResultDown() {
        val below = Screen()
        below.show()
        Screen().show()
        val result = Intent().putExtra("save", true)
        FragmentNavigator.setReturnIntent(result)
        BackPressedAction()
        assertSame(below, FragmentNavigator.currentFragment)
        assertSame(result, below.result)
    }

    @Test
    fun dismissListenerGoesBackOnlyWhenSet() {
        val screen = Screen()
        screen.show()
        BackOnDismissListener(false).onDismiss(null)
        assertSame(screen, FragmentNavigator.currentFragment)
        BackOnDismissListener(true).onDismiss(null)
        assertNotSame(screen, FragmentNavigator.currentFragment)
    }
}
