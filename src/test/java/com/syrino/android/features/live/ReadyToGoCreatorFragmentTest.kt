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
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.children?.flatMap(::views) ?: emptySequence())
    private fun dialog() = ShadowDialog.getLatestDialog()

    private fun show(broadcast: LiveBroadcast): Pair<List<View>, List<Int>> {
        val root = ReadyToGoCreatorFragment.create(broadcast, MNAction { }).also { FragmentNavigator.showFragment(it) }.requireView() as ViewGroup
        val footer = root.getChildAt(2) as ViewGroup
        idleUntil { footer.getChildAt(2).visibility == View.GONE }
        return views(root) to footer.children.map { it.visibility }.toList()
    }

    @Test
    fun screenShowsAndWritesTheBroadcastAndShowsUsageOnlyOnSuccess() {
        val api = startApi()
        var chosen = false
        AppSession.setIntermediateNetwork(startMainActivity(), 1, MNConsumer { chosen = true })
        idleUntil { chosen }
        val broadcast = LiveBroadcast(LiveSpace(JSONObject("""{"id": 11, "name": "Live Studio"}""")), "Maker hour")
        val (views, rows) = show(broadcast)
        assertTrue(views.filterIsInstance<TextView>().map { it.text.toString() }.containsAll(listOf("Ready to go", "Maker hour", "Live Studio", "Notify members")))
        views.filterIsInstance<EditText>().single().setText("Demo day")
        views.filterIsInstance<CheckBox>().takeLast(2).forEach { it.performClick() }
        assertEquals(listOf("Demo day", true, true), listOf(broadcast.title, broadcast.shouldRecord, broadcast.shouldNotifyMembers))
        val (v, g) = View.VISIBLE to View.GONE
        assertEquals(listOf(v, v, g, v, v), rows)
        api.stop()
        assertEquals(listOf(v, v, g, g, v), show(broadcast).second)
    }
}
