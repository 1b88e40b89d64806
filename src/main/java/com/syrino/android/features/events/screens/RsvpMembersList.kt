/*
 * Lists the members who answered an RSVP for one occurrence of an event, loading them from that
 * occurrence's rsvps path. The occurrence index starts from the card and can be changed. When the
 * avatar stack flag is on, a Compose avatar stack of the loaded members is placed above the list.
 */
package com.syrino.android.features.events.screens

import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import app.actions2.DispatchAction
import com.syrino.android.app.models.images.UrlImage
import com.syrino.android.app.models.spaces.TransitionalFeatureFlag
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.data.constants.*
import com.syrino.android.ui.compose.components.avatar.single.*
import com.syrino.android.ui.compose.components.avatar.stack.*
import com.syrino.android.ui.compose.components.image.ImageModel
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.ui.components.*

class RsvpMembersList(val card: EventCard, val onFilterSet: MNConsumer<Int>?) : MemberListComponent(MemberListModel()) {
    var instanceIndex = card.instanceIndex
        private set

    // Only stores the index; the list keeps its old members until refreshList is called.
    fun updateInstance(index: Int) {
        instanceIndex = index
    }

    fun applyCardInstance(then: MNAction) = DispatchAction(this, then, 0).run()

    override fun onPopulate(view: LinearLayout) {
        super.onPopulate(view)
        // Skipped when there are no members or the flag is off, leaving the base list as it is.
        if (model.memberList.isEmpty() || !Network.current().isFeatureFlagEnabled(TransitionalFeatureFlag.AVATAR_STACK)) return
        val stack = AvatarStackModel(model.memberList.map { AvatarStackItem(SingleAvatarModel(ImageModel(UrlImage(it.avatarUrl, ImageScale.FIT, AspectRatio.SQUARE, MNString.fromString(it.fullName))), SingleAvatarIndicator.None), false) })
        // Inserted at index 0 so the stack sits above the rows the base populate added.
        view.addView(ComposeView(view.context).apply { setContent { MNTheme { AvatarStack(stack) } } }, 0)
    }

    fun refreshList() = model.load("events/${card.event.id}/instances/$instanceIndex/rsvps")
}
