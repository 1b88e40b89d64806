/*
 * Lays out a screen as three stacked component containers: a header, a scrollable body and a
 * footer. onCreateView builds the containers, and onViewCreated then calls onSetupComponents,
 * where subclasses add their components. The add and replace helpers use lateinit containers, so
 * calling them before onCreateView throws. An optional LocalContrastMode annotation on the
 * subclass sets the root background colour.
 */
package com.syrino.android.ui.fragments.component

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import app.header.actions.NavigateBackConsumer
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNResponder
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.theme.LocalContrastMode
import com.syrino.android.ui.components.ContainerComponent
import com.syrino.android.ui.components.ContainerModel
import com.syrino.android.ui.components.TextComponent
import com.syrino.android.ui.components.TextModel
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.components.subcomponent.title.IconGutterModel
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.fragments.MBFragment

abstract class FullComponentFragment : MBFragment() {
    private lateinit var header: ContainerComponent
    private lateinit var body: ContainerComponent
    private lateinit var footer: ContainerComponent

    abstract fun onSetupComponents()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The annotation is read from the concrete subclass. It is null when the subclass has no
        // annotation, and then the background stays unset.
        val mode = javaClass.getAnnotation(LocalContrastMode::class.java)?.value
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            mode?.let { setBackgroundColor(it.background.argb) }
            header = container(this)
            val scroll = ScrollView(context)
            // Height 0 with weight 1 makes the scroll view take all the height that the header and
            // footer leave, so the footer stays at the bottom.
            addView(scroll, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            body = container(scroll)
            footer = container(this)
        }
    }

    /**
     * Creates an empty full-width container and renders it into the given parent. It is returned
     * so later addChild calls can target it.
     */
    private fun container(parent: ViewGroup) = ContainerComponent(ContainerModel()).apply {
        setAsFullWidth()
        renderInto(parent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onSetupComponents()
    }

    fun addHeaderComponent(component: BaseComponent<*, *>) = header.addChild(component)

    fun addBodyComponent(component: BaseComponent<*, *>) = body.addChild(component)

    fun replaceBodyComponent(old: BaseComponent<*, *>, new: BaseComponent<*, *>) = body.replaceChild(old, new)

    fun addFooterComponent(component: BaseComponent<*, *>) = footer.addChild(component)

    /**
     * Builds a title header with a back-arrow icon and attaches it to this fragment. The icon's
     * consumer gets a responder that always returns false.
     */
    fun addTitle(title: MNString) = TitleComponent(TitleModel().apply {
        titleText = title
        primaryLeftAsIcon = IconGutterModel(R.drawable.arrow_back_24, NavigateBackConsumer(MNResponder { false }, 1))
    }).attachToFragment(this)

    /**
     * Wraps the text in a TextComponent with default horizontal margins and appends it to the
     * body.
     */
    fun addBodyText(text: MNString) = addBodyComponent(TextComponent(TextModel().also { it.text = text }).withDefaultHorizontalMargins())
}
