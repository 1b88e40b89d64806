package com.syrino.android.features.feed.screens

import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.data.constants.TextStyle
import com.syrino.android.extensions.toMNString
import com.syrino.android.ui.components.ContainerComponent
import com.syrino.android.ui.components.ContainerModel
import com.syrino.android.ui.components.TextComponent
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel

open class BaseSpaceFeedFragment : BaseFeedFragment() {
    val primarySpaceContext = Network.current()
    val titleComponent = TitleComponent(TitleModel().apply { titleText = primarySpaceContext.name.toMNString() })
    val groupHeaderComponent = ContainerComponent(ContainerModel()).apply {
        setAsFullWidth()
        withPaddingRes(R.dimen.pixel_16dp)
        addChild(TextComponent.create(R.string.feed_group_header, TextStyle.TEXT_STYLE_TITLE_MEDIUM))
    }

    override val feedPath get() = "spaces/${primarySpaceContext.id}/posts"

    override fun onSetupComponents() {
        titleComponent.attachToFragment(this)
        addBodyComponent(groupHeaderComponent)
        super.onSetupComponents()
    }
}
