/*
 * Shows a full-screen notice that a space's content is locked: a header tinted with the space's
 * theme button color, a back arrow and a fixed title, above one message text. The space comes from
 * the fragment arguments, so instances should come from newInstance, which writes the same "space"
 * key that onSetupComponents reads.
 */
package com.syrino.android.features.course.screens

import androidx.core.os.bundleOf
import app.header.actions.NavigateBackConsumer
import androidx.fragment.app.Fragment
import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.callbacks.MNResponder
import com.syrino.android.data.constants.TextStyle
import com.syrino.android.ui.components.TextComponent
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.components.subcomponent.title.IconGutterModel
import com.syrino.android.ui.fragments.component.FullComponentFragment

class LockedContentFragment : FullComponentFragment() {
    override fun onSetupComponents() {
        // requireArguments throws when no arguments were set, and the cast fails if the stored
        // value is not a FlexSpace.
        val space = requireArguments().getSerializable("space") as FlexSpace
        TitleComponent(TitleModel().apply {
            setCustomStyle(space.theme.buttonColor, false)
            primaryLeftAsIcon = IconGutterModel(R.drawable.arrow_back_24, NavigateBackConsumer(MNResponder { false }, 1))
            setTitle(R.string.locked_content_title)
        }).attachToFragment(this)
        addBodyComponent(TextComponent.create(R.string.locked_content_message, TextStyle.TEXT_STYLE_TITLE_MEDIUM).withDefaultHorizontalMargins())
    }

    companion object {
        @JvmStatic
        fun newInstance(space: FlexSpace): Fragment = LockedContentFragment().apply { arguments = bundleOf("space" to space) }
    }
}
