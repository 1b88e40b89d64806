package com.syrino.android.app.navigation

import android.content.Intent
import app.consumers.EmailUpdatedAction
import app.handlers.LoadingCompletionAction
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.profile.screens.BackOnDismissListener
import com.syrino.android.features.profile.screens.BackPressedAction
import com.syrino.android.models.utils.MoreMenuResult
import com.syrino.android.startMainActivity
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.fragments.MBFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NavigationTest {

    class Screen : MBFragment() {
        var result: Intent? = null
        override fun onUpdateFragmentView(intent: Intent) {
            result = intent
        }
    }

    @Test
    fun emailUpdatedShowsTheSuccessToast() {
        startMainActivity()
        EmailUpdatedAction()
        assertEquals("Your email was updated", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun loadingCompletionClosesTheDialogThenReports() {
        startMainActivity()
        val events = ArrayList<Any?>()
        LoadingDialog.showDark()
        val dialog = ShadowDialog.getLatestDialog()
        val consumer = MNConsumer<Any?> { events += if (dialog.isShowing) "open" else it }
        LoadingCompletionAction(consumer, MNAction { events += "success" }).run()
        assertEquals(listOf(true, "success"), events)

        events.clear()
        LoadingDialog.showDark()
        LoadingCompletionAction(MNAction { events += "reported" }, consumer).run()
        assertEquals("reported", events[0])
        assertEquals(8, (events[1] as MoreMenuResult).code)
    }

    @Test
    fun backPressPopsTheShownScreenAndHandsItsResultDown() {
        startMainActivity()
        val below = Screen()
        FragmentNavigator.showFragment(below)
        FragmentNavigator.showFragment(Screen())
        val result = Intent().putExtra("save", true)
        FragmentNavigator.setReturnIntent(result)
        BackPressedAction()
        assertSame(below, FragmentNavigator.currentFragment)
        assertSame(result, below.result)
    }

    @Test
    fun dismissListenerGoesBackOnlyWhenSet() {
        startMainActivity()
        val screen = Screen()
        FragmentNavigator.showFragment(screen)
        BackOnDismissListener(false).onDismiss(null)
        assertSame(screen, FragmentNavigator.currentFragment)
        BackOnDismissListener(true).onDismiss(null)
        assertNotSame(screen, FragmentNavigator.currentFragment)
    }
}
