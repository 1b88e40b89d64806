/*
 * Wraps another Conversation binder so that each chat row sits in a container that can show a
 * timestamp separator and an author header above the wrapped content. createComponent builds that
 * container and stores a HeaderContainer in its dataTag. populateComponent reads the tag back,
 * compares the row with the item before it in the fragment's conversation, and re-adds only the
 * children that comparison calls for. The wrapped binder still decides canBind and fills in the
 * content.
 */
package com.syrino.android.features.chat.fragments

import com.syrino.android.R
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.data.models.shared.Avatar
import com.syrino.android.features.chat.component.detail.ChatAttributionComponent
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.ui.components.ContainerComponent
import com.syrino.android.ui.components.ContainerModel
import com.syrino.android.ui.components.recycler.ComponentBinder
import com.syrino.android.ui.components.todo.base.BaseComponent

class HeaderDecoratingBinder(
    private val fragment: LegacyBaseConversationDetailFragment,
    private val originalBinder: ComponentBinder<Conversation>
) : ComponentBinder<Conversation> {

    /**
     * Fills the author header with the message's creation time and author, taking shadow and
     * timestamp visibility from the fragment.
     */
    fun bindAttribution(
        component: ChatAttributionComponent,
        data: Conversation
    ) {
        component.model.apply {
            setOnUserProfileClickHandler(ConversationClickHandler(fragment, 16))
            setHasShadow(fragment.shouldShowElevation())
            setHasTimestamp(fragment.shouldShowTimestamps())
            setTimestamp(data.messageData.createdAt)
            setMember(data.messageData.user)
            // Default to presence only. Use other state tracking for private chats.
            setUpdateTrackingMode(when {
                // The live-space check comes first, so a conversation that matches both checks
                // gets BLOCKED_ONLY.
                fragment.conversation.isLiveSpaceChat() -> Avatar.UpdateTrackingMode.BLOCKED_ONLY
                fragment.conversation.isPrivateChat() -> Avatar.UpdateTrackingMode.ALL_STATUS
                else -> Avatar.UpdateTrackingMode.PRESENCE_ONLY
            })
        }
    }

    override fun canBind(data: Conversation): Boolean {
        return originalBinder.canBind(data)
    }

    override fun createComponent(): BaseComponent<*, *> {
        return ContainerComponent(ContainerModel())
            .also {
                it.model.apply {
                    setOnClickHandler(ConversationClickHandler(fragment, 15))
                    // The wrapped content component is created once here and reused on every
                    // populate, so populateComponent depends on dataTag holding this
                    // HeaderContainer.
                    dataTag = HeaderContainer(originalBinder.createComponent())
                }
            }
    }

    override fun populateComponent(component: BaseComponent<*, *>, data: Conversation) {
        val conversation = data

        val index = fragment.conversation.getItemPosition(conversation)
        // The first item has no predecessor, which always gives it the full header below.
        val previousItem = when (index) {
            0 -> null
            else -> fragment.conversation.getItem(index - 1)
        }

        val headerData = component.model.dataTag as HeaderContainer

        val originalContentComponent = headerData.originalBinderComponent
        val attribution = headerData.attributionComponent
        val timestamp = headerData.timestampComponent

        val container = component as ContainerComponent
        // A reused container still holds the previous row's children. Clearing all three first
        // keeps stale headers from lingering and stops the content from being added twice.
        container.removeChild(attribution)
        container.removeChild(timestamp)
        container.removeChild(originalContentComponent)

        // Ages count seconds into the past, so the older previous message gives a positive gap.
        // For example, a previous age of 600 and a current age of 120 give 480.
        val timeGap = when {
            previousItem != null -> {
                previousItem.messageData.ageInSeconds - conversation.messageData.ageInSeconds
            }
            else -> 0L
        }

        // A change of author always gets an author header, and gets a timestamp too if the gap
        // exceeds the separator threshold. The same author gets the full header past that
        // threshold, the author header alone past the set-gap threshold, and nothing otherwise.
        // For example, with thresholds of 300 and 60, a 120-second gap from the same author gives
        // ATTRIBUTION.
        val separatorType = when {
            previousItem == null -> SeparatorType.TIMESTAMP_AND_ATTRIBUTION
            previousItem.messageData.user.id != conversation.messageData.user.id -> when {
                timeGap > AppConfig.getChatSeparatorSeconds() -> SeparatorType.TIMESTAMP_AND_ATTRIBUTION
                else -> SeparatorType.ATTRIBUTION
            }
            timeGap > AppConfig.getChatSeparatorSeconds() -> SeparatorType.TIMESTAMP_AND_ATTRIBUTION
            timeGap > AppConfig.getChatSetGapSeconds() -> SeparatorType.ATTRIBUTION
            else -> null
        }

        separatorType?.let {
            when (separatorType) {
                SeparatorType.TIMESTAMP_AND_ATTRIBUTION -> {
                    timestamp.model.apply {
                        setHasShadow(fragment.shouldShowElevation())
                        setHasTimestamp(fragment.shouldShowTimestamps())
                        setTimestamp(conversation.messageData.createdAt)
                    }

                    bindAttribution(attribution, conversation)

                    // The timestamp is added ahead of the author header, so it sits above it in
                    // the container.
                    container.addChild(timestamp)
                    container.addChild(attribution)
                }
                SeparatorType.ATTRIBUTION -> {
                    bindAttribution(attribution, conversation)
                    container.addChild(attribution)
                }
                else -> {}
            }
        }

        originalBinder.populateComponent(originalContentComponent, conversation)
        originalContentComponent.apply {
            // Content under any header is pulled up with a negative margin, 12dp for text messages
            // and 8dp for other types. Rows without a header get no offset.
            val topMarginId = separatorType?.let {
                when (conversation.messageData.type) {
                    "text" -> R.dimen.pixel_neg_12dp
                    else -> R.dimen.pixel_neg_8dp
                }
            } ?: R.dimen.pixel_0dp

            withTopMarginRes(topMarginId)
        }

        // Content is added last, below any header, and renderAndPopulate then applies the rebuilt
        // child list.
        container.addChild(originalContentComponent)
        container.renderAndPopulate()
    }

    /**
     * Delegates to the wrapped binder, so this decorator reads the same as that binder in string
     * form.
     */
    override fun toString(): String {
        return originalBinder.toString()
    }
}
