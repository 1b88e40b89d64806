/*
 * Builds a view-based profile screen for one member. Setup shows a spinner above an empty
 * full-width main container, then requests the person for the user id in the arguments and passes
 * the result to a TaggedAction tagged 12. Callers then use the public add* methods to append rows
 * to the main container in call order, and renderAndPopulate renders it. Follow controls live in a
 * separate container that renderMemberActions rebuilds from the current user's follow state.
 * person is lateinit, so it must be assigned before anything that reads it runs, such as
 * renderMemberActions or the handlers in LegacyProfileHandlers.
 */
package com.syrino.android.features.profile.screens

import android.graphics.Color
import android.view.*
import android.widget.*
import androidx.annotation.*
import app.actions.TaggedAction
import app.payments.about.ProfileErrorConsumer
import com.google.android.material.chip.ChipGroup
import com.syrino.android.R
import com.syrino.android.app.callbacks.*
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.app.theme.*
import com.syrino.android.app.ui.handlers.ClickHandler
import com.syrino.android.data.constants.*
import com.syrino.android.data.constants.TextStyle.*
import com.syrino.android.data.json.PersonThinData
import com.syrino.android.data.models.*
import com.syrino.android.extensions.*
import com.syrino.android.features.content.shared.*
import com.syrino.android.features.flexspaces.data.*
import com.syrino.android.models.view.BadgeModel
import com.syrino.android.ui.components.*
import com.syrino.android.ui.components.todo.base.*
import com.syrino.android.ui.compose.components.badgebar.*
import com.syrino.android.ui.views.*

@LocalContrastMode(AppContrastMode.DARK)
class LegacyProfileFragment : BaseProfileFragment() {
    // Reading this before it is assigned throws, and both the follow button and every click
    // handler built around this fragment read it.
    lateinit var person: Person
    private lateinit var spinner: ViewComponent<SpinnerView>
    // Full width, so side margins are added per child in addMainContainerComponent rather than on
    // the container.
    private val main = ContainerComponent(ContainerModel()).apply { setAsFullWidth() }

    // Not attached to the body here; its children are cleared and replaced on every
    // renderMemberActions call.
    val memberActionsComponent = ContainerComponent(ContainerModel())

    // The spinner is added before main, so it sits above the profile content until
    // removeSpinnerPlaceholder hides it.
    override fun onSetupComponents() {
        addTitle(MNString.fromStringRes(R.string.profile_title))
        spinner = ViewComponent(SpinnerView(requireContext()))
        addBodyComponent(spinner)
        addBodyComponent(main)
        // The id comes from ProfileFragment.KEY_USER_ID, which ProfileFragment.createForUser puts
        // in the arguments; requireArguments throws if the fragment has none.
        NetworkPresenter.getPerson(this, requireArguments().getLong(ProfileFragment.KEY_USER_ID), MNConsumer { TaggedAction(this, it, 12).run() }, ProfileErrorConsumer(28))
    }

    // Only hides the spinner through its model; the spinner stays in the body.
    fun removeSpinnerPlaceholder() = spinner.model.gone()

    fun clearMainContainer() = main.clearChildren()

    // The icon is aligned to the end of the header, and the click consumer receives the ImageView
    // itself.
    fun setTitlePrimaryRightIcon(@DrawableRes icon: Int, onClick: MNConsumer<in View>) = addHeaderComponent(
        ViewComponent(ImageView(requireContext()).apply { setImageResource(icon); setOnClickListener(onClick::accept) }).setHorizontalAlignment(Gravity.END))

    // Added without default margins so the image can span the container's full width.
    fun setBackgroundImage(url: String) =
        addMainContainerComponent(ViewComponent(ImageView(requireContext()).apply { load(url, R.color.black_alpha0) {} }), false)

    // Returns the avatar component after appending it, so callers can keep a handle to it.
    fun addAvatar(url: String, followed: Boolean) =
        StackedAvatarComponent(StackedAvatarModel(url, followed)).also { addMainContainerComponent(it.setHorizontalAlignment(Gravity.CENTER_HORIZONTAL)) }

    // Gravity sets the text component's horizontal alignment and the component is returned for
    // further chaining.
    fun addText(text: String, style: TextStyle, gravity: Int) = addText(text.toMNString(), style).setHorizontalAlignment(gravity)

    fun addText(@StringRes text: Int, style: TextStyle) = addText(MNString.fromStringRes(text), style)

    // Shared builder for every text row: with an action, the click handler ignores its view
    // argument and runs it. The component is appended to main and also returned, so callers such
    // as addSectionTitle can chain margins.
    private fun addText(text: MNString, style: TextStyle, onClick: MNAction? = null) = TextComponent(TextModel().apply {
        this.text = text
        setStyle(style)
        onClick?.let { onClickHandler = ClickHandler { _ -> it.run() } }
    }).also { addMainContainerComponent(it) }

    // Margins default to on; only full-bleed content such as the background image passes false.
    fun addMainContainerComponent(component: BaseComponent<*, *>, withMargins: Boolean = true) {
        if (withMargins) component.withDefaultHorizontalMargins()
        main.addChild(component)
    }

    // The follow state is read once per render. A click sends the opposite state, and on success
    // refreshes the current user and then calls this method again, so the label reflects the
    // refreshed data. For example, when following is true the button reads "following", a click
    // sends false, and a failure is reported with code 21.
    fun renderMemberActions() {
        val following = User.current().hasFollowedMember(person.id)
        memberActionsComponent.clearChildren()
        memberActionsComponent.addChild(LegacyButtonComponent.create(if (following) R.string.following else R.string.follow, ButtonStyle.FILL_WHITE_NETWORK).apply {
            setOnClickListener { button ->
                button.markBusy()
                NetworkPresenter.followMember(this@LegacyProfileFragment, person.id, !following,
                    MNAction { User.current().refresh(MNAction(::renderMemberActions), ProfileErrorConsumer(20)) }, ProfileErrorConsumer(if (following) 21 else 22))
            }
        })
    }

    // Large prompt with a 32-size icon and white text, clickable as a whole, with a 16dp top
    // margin.
    fun addLargePrompt(@DrawableRes icon: Int, @StringRes text: Int, onClick: MNAction) =
        addMainContainerComponent(ViewComponent(IconWithTextView(requireContext()).apply {
            setIconSize(32)
            setIcon(icon)
            setText(MNString.fromStringRes(text))
            setTextStyle(R.style.TextStyle2_White_Regular)
        }).apply { model.onClickHandler = ClickHandler { onClick.run() } }.withTopMarginRes(R.dimen.pixel_16dp))

    // The section title comes from the bar, then one 32dp avatar per item, plus a trailing "more"
    // text only when moreVisible is set.
    fun addBadgeBar(bar: BadgeBarModel, onItemClick: MNConsumer<in BadgeBarItemModel>, onMore: MNAction) {
        addSectionTitle(bar.title.text)
        addChips {
            bar.items.forEach { item -> addView(AsyncCircularImageView(context).apply { load(item.avatar.imageModel.image.url); setOnClickListener { onItemClick.accept(item) } }, dp(32), dp(32)) }
            if (bar.moreVisible) addView(CustomTextView(context).apply { setText(R.string.more); setTextColor(Color.WHITE); setOnClickListener { onMore.run() } })
        }
    }

    // fill runs with the ChipGroup as receiver, so addView inside it adds to the group, spaced 8dp
    // apart.
    private fun addChips(fill: ChipGroup.() -> Unit) = addMainContainerComponent(ViewComponent(ChipGroup(requireContext()).apply { setChipSpacing(dp(8)); fill() }))

    // Every overload ends in the private MNString version; a null click consumer leaves the badges
    // not clickable.
    fun addBadgeGroup(@StringRes title: Int, badges: Array<BadgeModel>, onClick: MNConsumer<in BadgeModel>? = null) = addBadgeGroup(MNString.fromStringRes(title), badges, onClick)

    fun addBadgeGroup(@StringRes title: Int, badge: BadgeModel, onClick: MNConsumer<in BadgeModel>) = addBadgeGroup(title, arrayOf(badge), onClick)

    fun addBadgeGroup(title: String, badges: Array<BadgeModel>, onClick: MNConsumer<in BadgeModel>) = addBadgeGroup(title.toMNString(), badges, onClick)

    private fun addBadgeGroup(title: MNString, badges: Array<BadgeModel>, onClick: MNConsumer<in BadgeModel>?) {
        addSectionTitle(title)
        // Each badge gets size 2 and, when a consumer is given, reports its own model on click.
        addChips { badges.forEach { badgeModel -> addView(BadgeView(context).apply { size = 2; setBadgeModel(badgeModel); onClick?.let { setOnClickListener { _ -> it.accept(badgeModel) } } }) } }
    }

    // Each count line, when clicked, hands its matching consumer to onCount;
    // FollowCountsClickHandler then calls it with the fragment's person. Followers uses a plural
    // resource, while following uses a plain string with the count as a format argument.
    fun addFollowCounts(followers: Int, following: Int, onFollowers: MNConsumer<in Person>, onFollowing: MNConsumer<in Person>, onCount: FollowCountsClickHandler) {
        addText(MNString.fromPluralStringRes(R.plurals.followers_count, followers), TEXT_STYLE_4_WHITE_REGULAR, MNAction { onCount.accept(onFollowers) })
        addText(MNString.fromStringRes(R.string.following_count, following), TEXT_STYLE_4_WHITE_REGULAR, MNAction { onCount.accept(onFollowing) })
    }

    // Drops the profile owner from the list. For example, ids [5, 9] with personId 5 give one
    // badge, for 9. If nothing is left, including for an empty input, no section is added.
    fun addReferredMembers(members: List<PersonThinData>, personId: Long) {
        val badges = members.filter { it.id != personId }.map { badge(it.fullName, it.id) }
        if (badges.isNotEmpty()) addBadgeGroup(R.string.referred_members, badges.toTypedArray(), ProfileErrorConsumer(24))
    }

    // The tag carries an id or a data object that click consumers read back, as
    // addFlexSpaceBadgeGroup does.
    internal fun badge(text: String, tag: Any) = BadgeModel.createProfileButtonBadge(text = text.toMNString()).also { it.tag = tag }

    // With no links, the section appears only when showWhenEmpty is set, and then it has just the
    // title and, if editable, the edit link.
    fun addPersonalLinks(links: List<String>, editable: Boolean, showWhenEmpty: Boolean) {
        if (links.isEmpty() && !showWhenEmpty) return
        addSectionTitle(R.string.links)
        // Each link is shown and opened in the browser exactly as stored.
        links.forEach { addText(it.toMNString(), TEXT_STYLE_3_WHITE_REGULAR, MNAction { AppUtil.launchBrowser(it) }) }
        if (editable) addText(MNString.fromStringRes(R.string.edit_links), TEXT_STYLE_4_WHITE_BOLD_CAPS, MNAction { PersonalLinksEditFragment.create(links).show() })
    }

    // Badge label is "name · role"; the tag holds the data object, and the click consumer casts it
    // back before forwarding.
    fun addFlexSpaceBadgeGroup(title: MNString, spaces: List<FlexSpaceMicroWithRoleData>, onClick: MNConsumer<in FlexSpaceMicroWithRoleData>) =
        addBadgeGroup(title, spaces.map { badge("${it.name} · ${it.role}", it) }.toTypedArray(), MNConsumer { onClick.accept(it.tag as FlexSpaceMicroWithRoleData) })

    fun addTitledText(@StringRes title: Int, text: String) {
        addSectionTitle(title)
        addText(text.toMNString(), TEXT_STYLE_3_WHITE_REGULAR)
    }

    fun addSectionTitle(@StringRes title: Int) = addSectionTitle(MNString.fromStringRes(title))

    // Every section title is bold caps text with a 32dp top margin.
    private fun addSectionTitle(title: MNString) = addText(title, TEXT_STYLE_4_WHITE_BOLD_CAPS).withTopMarginRes(R.dimen.pixel_32dp)

    // An empty list adds nothing at all, including no "see events" link.
    fun addEvents(events: List<Event>, onSeeAll: MNAction) {
        if (events.isEmpty()) return
        addSectionTitle(R.string.events)
        events.forEach { addText(it.title.toMNString(), TEXT_STYLE_3_WHITE_REGULAR) }
        addText(MNString.fromStringRes(R.string.see_events), TEXT_STYLE_4_WHITE_BOLD_CAPS, onSeeAll)
    }

    // An empty View whose only effect is a 32dp top margin.
    fun addSpacer() = addMainContainerComponent(ViewComponent(View(requireContext())).withTopMarginRes(R.dimen.pixel_32dp))

    fun renderAndPopulate() = main.renderAndPopulate()
}
