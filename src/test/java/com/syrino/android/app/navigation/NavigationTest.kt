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
    fun emailUpdatedShowsTheSuccessToast() {
        EmailUpdatedAction()
        assertEquals("Your email was updated", toast())
    }

    @Test
    fun loadingCompletionClosesTheDialogThenReports() {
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
}
