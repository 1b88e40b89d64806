/*
 * Small callback objects that route clicks on the legacy profile screen. Most of them select their
 * behaviour with an int kind and either open another screen or open a web page under the current
 * network's web URL. Several read fragment.person when they run, so the fragment's person must
 * already be set by then.
 */
package com.syrino.android.features.profile.screens

import android.net.Uri
import app.payments.about.ProfileErrorConsumer
import com.syrino.android.R
import com.syrino.android.app.callbacks.*
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.commands.NavigateToSpace
import com.syrino.android.data.json.PersonThinData
import com.syrino.android.data.models.Person
import com.syrino.android.features.customfields.models.CustomField
import com.syrino.android.features.flexspaces.data.FlexSpaceMicroWithRoleData
import com.syrino.android.features.profile.components.LinkEditComponent
import com.syrino.android.ui.compose.components.badgebar.BadgeBarItemModel
import com.syrino.android.ui.dialogs.ViewImageDialog
import kotlin.jvm.internal.Ref

/**
 * The path is appended to webUrl as is, so any separator between them has to come from webUrl.
 */
private fun openWeb(path: String) = AppUtil.launchBrowser(Network.current().webUrl + path)

/**
 * t is used only for kind 3, where it must be a FlexSpaceMicroWithRoleData or the cast throws.
 */
class LegacyProfileAction(private val fragment: LegacyProfileFragment, private val kind: Int) : MNConsumer<Any> {
    override fun acceptThrows(t: Any) = with(fragment.person) {
        // Any kind outside 2 to 7 falls to the last branch: 8 opens followers, and every other
        // value opens following.
        when (kind) {
            2 -> FragmentNavigator.showDialog(ViewImageDialog.createUsingUrl(avatarUrl))
            3 -> NavigateToSpace((t as FlexSpaceMicroWithRoleData).id).navigate()
            4 -> LegacyProfileEditFragment().show()
            5 -> openWeb("members/$id/activity")
            // The current user gets the segment picker, while other members open a web search
            // filtered by their URL-encoded segment title.
            6 -> if (isCurrentUser) SearchSegmentFragment().show() else openWeb("members?segment=" + Uri.encode(segmentTitle))
            7 -> openWeb("members?location=" + Uri.encode(location))
            else -> openWeb("members/$id/" + if (kind == 8) "followers" else "following")
        }
    }
}

/**
 * Kind 1 opens the member's events list; any other kind opens the profile editor.
 */
class ProfilePromptAction(private val fragment: LegacyProfileFragment, private val kind: Int) : MNAction {
    override fun runThrows() = when (kind) {
        1 -> MemberEventsListFragment.createForMember(fragment.person).show()
        else -> LegacyProfileEditFragment().show()
    }
}

/**
 * Supplies the fragment's person to whichever consumer addFollowCounts passes in.
 */
class FollowCountsClickHandler(private val fragment: LegacyProfileFragment) : MNConsumer<MNConsumer<in Person>> {
    override fun acceptThrows(t: MNConsumer<in Person>) = t.accept(fragment.person)
}

class ReferredByConsumer(private val fragment: LegacyProfileFragment) : MNConsumer<PersonThinData> {
    /**
     * Adds a single "referred by" badge tagged with the referrer's id.
     */
    override fun acceptThrows(t: PersonThinData) = fragment.addBadgeGroup(R.string.referred_by, fragment.badge(t.fullName, t.id), ProfileErrorConsumer(24))
}

class ProfileMoreMenuConsumer(private val fragment: LegacyProfileFragment) : MNConsumer<Any?> {
    override fun acceptThrows(t: Any?) = openWeb("members/${fragment.person.id}")
}

/**
 * Only kind 0 acts, opening the custom field's web page; other kinds do nothing.
 */
class BadgeBarClickHandler(private val fragment: LegacyProfileFragment, private val field: CustomField, private val kind: Int) : MNAction {
    override fun runThrows() {
        if (kind == 0) openWeb("members/${fragment.person.id}/custom_fields/${field.id}")
    }
}

object BadgeBarItemClickHandler : MNConsumer<BadgeBarItemModel> {
    override fun acceptThrows(t: BadgeBarItemModel) = openWeb("segments/${t.id}")
}

/**
 * Only ever sets the flag to true, so one checker run over many rows leaves it true if any row has
 * an error.
 */
class LinkErrorChecker(private val ref: Ref.BooleanRef, private val kind: Int) : MNConsumer<LinkEditComponent> {
    override fun acceptThrows(t: LinkEditComponent) {
        if (kind == 1 && t.model.hasError) ref.element = true
    }
}
