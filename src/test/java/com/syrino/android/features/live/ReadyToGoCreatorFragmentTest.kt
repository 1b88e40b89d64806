package com.syrino.android.features.live

import com.syrino.android.*
import android.app.*
import android.os.*
import android.view.*
import android.widget.*
import androidx.core.view.*
import app.header.actions.*
import com.syrino.android.app.callbacks.*
import com.syrino.android.app.managers.*
import com.syrino.android.app.models.spaces.api.*
import com.syrino.android.app.navigation.*
import com.syrino.android.app.network.*
import com.syrino.android.features.course.screens.*
import com.syrino.android.features.live.models.*
import com.syrino.android.features.live.views.fragments.*
import com.syrino.android.stubs.*
import com.syrino.android.ui.components.subcomponent.title.*
import org.json.*
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.*
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import promo.callbacks.*

@RunWith(RobolectricTestRunner::class)
class ReadyToGoCreatorFragmentTest {
    private val error = CommandError("Boom", 500)
    private fun dialog() = ShadowDialog.getLatestDialog()

    @Test
    fun runOnCompleteOrdersCompletionAndFeedbackByType() {
        startMainActivity()
        val seen = ArrayList<Boolean?>()
        val done = MNAction { seen += dialog()?.isShowing }
        for (type in listOf(0, 2, 1, 15)) {
            RunOnCompleteConsumer(type, done).accept(error)
            seen += dialog()?.isShowing
            dialog()?.dismiss()
        }
        assertEquals(listOf(true, true, false, true, false, false, false, false), seen)
        assertEquals(listOf(1, "Boom"), listOf(ShadowToast.shownToastCount(), toast()))
        RunOnCompleteConsumer(99, done).accept(error)
        assertEquals(8, seen.size)
        (dialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(9, seen.size)
    }

    @Test
    fun headerResultsOpenTheDrawerOrLockedContentOrReportTheError() {
        val drawer = startMainActivity().drawerLayout
        HeaderResultHandler(2).accept(IconGutterModel(R.drawable.close_24, MNConsumer { }))
        assertTrue(drawer.slidOpen())
        HeaderResultHandler(9).accept(FlexSpace(JSONObject("""{"id": 10}""")))
        assertTrue(FragmentNavigator.currentFragment is LockedContentFragment)
        HeaderResultHandler(10).accept(error)
        assertEquals("Boom", shadowOf(dialog() as AlertDialog).message)
        HeaderResultHandler(15).accept(error)
        assertEquals("Boom", toast())
    }
}
