/*
 * Unit-tests the component framework inside a started main activity. The first test checks that a
 * component keeps its view, and that marking its model dirty refills that same view and `gone`
 * hides it. The second checks that, after a new render, a container's child views follow the new
 * child order and the new margin.
 */
package com.syrino.android.ui.components

import org.junit.Assert.*
import android.view.*
import androidx.core.view.*
import app.header.actions.*
import com.syrino.android.*
import com.syrino.android.app.callbacks.*
import com.syrino.android.app.models.strings.*
import com.syrino.android.app.navigation.*
import com.syrino.android.ui.components.subcomponent.title.*
import com.syrino.android.ui.fragments.component.*
import org.junit.*
import org.junit.runner.*
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class ComponentTest {
    // Runs for each test instance, since JUnit builds one per test.
    init { startMainActivity() }

    // A minimal screen whose body is one text component bound to `model`.
    class Screen : FullComponentFragment() {
        val model = TextModel().apply { text = MNString.fromString("One") }
        lateinit var text: TextComponent
        override fun onSetupComponents() {
            text = TextComponent(model)
            addBodyComponent(text)
        }
    }

    @Test
    fun markDirtyRefillsTheViewOfAShownScreen() {
        val screen = Screen()
        screen.show()
        // The same view object is checked after each model change, so the test shows it is
        // refilled in place rather than replaced.
        val view = screen.text.rootView
        assertTrue(view.isAttachedToWindow)
        assertEquals("One", view.text.toString())
        screen.model.text = MNString.fromString("Two")
        screen.model.markDirty()
        assertEquals("Two", view.text.toString())
        screen.model.gone()
        assertEquals(View.GONE, view.visibility)
    }

    @Test
    fun containerShowsItsChildrenInTheirNewOrderAfterARender() {
        val container = ContainerComponent(ContainerModel())
        val (first, second) = List(2) { TextComponent(TextModel()) }
        container.addChild(first)
        container.addChild(second)
        container.renderAndPopulate()
        container.removeChild(first)
        // A child removed and added again goes last, so the expected order becomes second, then
        // first.
        container.addChild(first.withTopMarginRes(R.dimen.pixel_16dp))
        container.renderAndPopulate()
        assertEquals(listOf<View>(second.rootView, first.rootView), container.rootView.children.toList())
        assertEquals(16, (first.rootView.layoutParams as ViewGroup.MarginLayoutParams).topMargin)
    }
}
