/*
 * Sets up the feed of the current network's primary space. It adds a title with a menu icon and
 * live indicators, a group header, a New post footer button, the base posts feed, a location
 * prompt when the user has a location, and promo cards for flex spaces the user has not joined.
 * Body components are requested in that order, and the promo cards are added only once their
 * request returns.
 */
package com.syrino.android.features.feed.screens

import app.actions2.DispatchAction
import app.header.actions.HeaderIndicatorUpdater
import app.header.actions.HeaderResultHandler
import androidx.lifecycle.lifecycleScope
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.managers.App
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.indicators.presenters.network.pusher.events.CoursesPusherEventListener
import com.syrino.android.ui.components.subcomponent.title.IconGutterModel
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.data.constants.TextStyle
import com.syrino.android.extensions.toMNString
import com.syrino.android.ui.components.ContainerComponent
import com.syrino.android.ui.components.ContainerModel
import com.syrino.android.ui.components.TextComponent
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.network.Command
import com.syrino.android.data.json.objects
import com.syrino.android.features.content.shared.PromoCardComponent
import com.syrino.android.features.content.shared.PromoCardModel
import com.syrino.android.presenters.utils.RxUtil
import com.syrino.android.data.models.User
import com.syrino.android.features.feed.cards.prompt.profile.location.LargeLocationPromptCard

open class BaseSpaceFeedFragment : BaseFeedFragment() {
    /**
     * Captured when the fragment is constructed, so the title and feed path keep using this
     * network even if the current one changes later.
     */
    val primarySpaceContext = Network.current()
    val titleComponent = TitleComponent(TitleModel().apply {
        titleText = primarySpaceContext.name.toMNString()
        primaryLeftAsIcon = IconGutterModel(R.drawable.menu_24, HeaderResultHandler(2))
    })
    val groupHeaderComponent = ContainerComponent(ContainerModel()).apply {
        setAsFullWidth()
        withPaddingRes(R.dimen.pixel_16dp)
        addChild(TextComponent.create(R.string.feed_group_header, TextStyle.TEXT_STYLE_TITLE_MEDIUM))
    }

    override val feedPath get() = "spaces/${primarySpaceContext.id}/posts"

    override fun onSetupComponents() {
        titleComponent.attachToFragment(this)
        addBodyComponent(groupHeaderComponent)
        addFooterComponent(ButtonComponent(ButtonModel().apply { buttonText = MNString.fromStringRes(R.string.new_post); setOnClickHandler { PostFragment().show() } }))
        // Binds a courses event listener to the app pusher, scoped to this fragment's
        // lifecycleScope, and feeds updates to the title's header indicators.
        CoursesPusherEventListener(lifecycleScope, HeaderIndicatorUpdater(titleComponent)).bind(App.pusher)
        // Runs the base setup, which adds the feed and starts loading posts, through a dispatched
        // action instead of calling it directly.
        DispatchAction(this, MNAction { super.onSetupComponents() }, 9).run()
        // An empty location becomes null, so no prompt card is added.
        User.current().location.ifEmpty { null }?.let { addBodyComponent(LargeLocationPromptCard(it)) }
        // Non-flex spaces and spaces already joined map to null and are dropped before any cards
        // are built; request errors are ignored.
        Command("GET", "networks/${primarySpaceContext.id}/spaces").send(this, { it.getJSONArray("items").objects { o -> FlexSpace(o).takeIf { o.optString("kind") == "flex" && !it.isJoined } } },
            MNConsumer { it.filterNotNull().forEach { s -> addBodyComponent(PromoCardComponent(PromoCardModel(s))) } }, RxUtil.emptyConsumer)
    }
}
