package com.syrino.android.ui.components

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import app.header.actions.NavigateBackConsumer
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.callbacks.MNResponder
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.startMainActivity
import com.syrino.android.ui.components.subcomponent.title.IconGutterModel
import com.syrino.android.ui.fragments.component.FullComponentFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComponentTest {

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
        startMainActivity()
        val screen = Screen()
        FragmentNavigator.showFragment(screen)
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
        startMainActivity()
        val container = ContainerComponent(ContainerModel())
        val (first, second) = List(2) { TextComponent(TextModel()) }
        container.addChild(first)
        container.addChild(second)
        container.renderAndPopulate()
        container.removeChild(first)
        container.addChild(first.withTopMarginRes(R.dimen.pixel_16dp))
        container.renderAndPopulate()
        assertEquals(listOf<View>(second.rootView, first.rootView), container.rootView.children.toList())
        assertEquals(16, (first.rootView.layoutParams as ViewGroup.MarginLayoutParams).topMargin)
    }

    @Test
    fun backNavigationRunsUnlessTheResponderHandledTheTap() {
        startMainActivity()
        val below = Screen()
        val top = Screen()
        FragmentNavigator.showFragment(below)
        FragmentNavigator.showFragment(top)
        val icon = IconGutterModel(R.drawable.close_24, MNConsumer { })
        NavigateBackConsumer(MNResponder { true }, NavigateBackConsumer.TYPE_DOWN_CHEVRON).accept(icon)
        assertSame(top, FragmentNavigator.currentFragment)
        NavigateBackConsumer(MNResponder { false }, 1).accept(icon)
        assertSame(below, FragmentNavigator.currentFragment)
    }
}
