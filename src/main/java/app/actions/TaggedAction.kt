/*
 * TaggedAction is a serializable MNAction that holds an integer kind and two untyped values, owner
 * and payload, and on runThrows picks one of 29 numbered branches (0 to 28) or a fallback branch.
 * Each branch casts owner and payload to the types it expects and then drives a screen or model:
 * sign-out, onboarding steps, search refreshes, building a whole legacy profile, dialog results,
 * adapter removals and event actions. The action keeps no state of its own beyond these three
 * fields, which are set once in a constructor. The two constructors take owner and payload in
 * opposite orders, so the kind must match the types put in each slot, or the casts throw
 * ClassCastException when the action runs.
 */
package app.actions

import android.content.Intent
import android.view.Gravity

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.callbacks.MNDebouncer
import com.syrino.android.app.component.HorizontalAlignment
import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.component.searchbar.SearchBarModel
import com.syrino.android.app.managers.App
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.images.UrlImage
import com.syrino.android.app.models.spaces.FeatureFlag
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.Segment
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.constants.AspectRatio
import com.syrino.android.data.constants.ButtonStyle
import com.syrino.android.data.constants.ImageScale
import com.syrino.android.data.constants.TextStyle
import com.syrino.android.data.json.PersonThinData
import com.syrino.android.data.json.doIfValid
import com.syrino.android.data.models.Person
import com.syrino.android.data.models.User
import com.syrino.android.data.models.query.MemberQueryOptions
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.extensions.toMNString
import com.syrino.android.features.ai.constants.AiSentiment
import com.syrino.android.features.customfields.models.CustomField
import com.syrino.android.features.events.api.RsvpResponse
import com.syrino.android.features.events.screens.EventMessageAllPopup
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.features.flexspaces.data.FlexSpaceMicroWithRoleData
import com.syrino.android.features.members.screens.GeneralMembersListFragment
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.features.onboarding.external.screens.ExternalNetworkCategoryAdapter
import com.syrino.android.features.onboarding.external.screens.ExternalNetworkCategoryFragment
import com.syrino.android.features.onboarding.external.screens.ExternalNetworkNameFragmentModel
import com.syrino.android.features.onboarding.external.screens.authentication.signin.ExternalSignInFragmentModel
import com.syrino.android.features.onboarding.external.screens.authentication.signup.ExternalSignUpFragmentModel
import com.syrino.android.features.onboarding.external.screens.searchnetwork.ExternalNetworkSearchFragmentModel
import com.syrino.android.features.onboarding.external.screens.user.questions.ExternalPaidScreeningQuestionsFragmentModel
import com.syrino.android.features.onboarding.external.screens.user.questions.ExternalPrivateScreeningQuestionsFragmentModel
import com.syrino.android.features.onboarding.internal.screens.user.questions.InternalScreeningQuestionsFragmentModel
import com.syrino.android.features.payments.screens.InternalPlanAboutFragment
import com.syrino.android.features.peopleexplorer.components.PeopleGraphComponent
import com.syrino.android.features.profile.screens.CompactFillButtonStyle
import com.syrino.android.features.profile.models.LocationLoader
import com.syrino.android.features.profile.screens.BaseProfileFragment
import com.syrino.android.features.profile.screens.LegacyProfileEditFragment
import com.syrino.android.features.profile.screens.LegacyProfileFragment
import com.syrino.android.features.profile.screens.PersonalLinksEditFragment
import com.syrino.android.features.profile.screens.SearchLocationFragment
import com.syrino.android.features.profile.screens.BadgeBarClickHandler
import com.syrino.android.features.profile.screens.LinkErrorChecker
import com.syrino.android.features.profile.screens.LegacyProfileAction
import com.syrino.android.features.profile.screens.FollowCountsClickHandler
import com.syrino.android.features.profile.screens.ProfilePromptAction
import com.syrino.android.features.profile.screens.ReferredByConsumer
import com.syrino.android.features.profile.screens.ProfileMoreMenuConsumer
import com.syrino.android.features.profile.screens.BadgeBarItemClickHandler
import com.syrino.android.features.quiz.screens.QuizFragment
import com.syrino.android.features.quiz.viewmodel.QuizViewModel
import com.syrino.android.features.search.SearchResults
import com.syrino.android.features.search.viewmodel.SearchFragmentModel
import com.syrino.android.features.settings.fragments.SettingsDeleteAccountFragment
import com.syrino.android.features.settings.fragments.StrictPrivacyPopup
import com.syrino.android.features.web3.screens.ExternalWalletConfirmationModel
import com.syrino.android.features.webui.WebUiNavigator
import com.syrino.android.models.utils.StringUtil
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.models.view.BadgeModel
import com.syrino.android.presenters.utils.RxUtil
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.adapters.holders.ComponentViewHolder
import com.syrino.android.ui.components.ContainerComponent
import com.syrino.android.ui.components.LegacyButtonComponent
import com.syrino.android.ui.components.PlaceholderComponent
import com.syrino.android.ui.components.TextComponent
import com.syrino.android.ui.components.TextModel
import com.syrino.android.ui.components.ViewComponent
import com.syrino.android.ui.components.recycler.ComponentAdapter
import com.syrino.android.ui.components.recycler.LegacyComponentAdapter
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.components.recycler.RecyclerModel
import com.syrino.android.ui.compose.components.avatar.single.SingleAvatarIndicator
import com.syrino.android.ui.compose.components.avatar.single.SingleAvatarModel
import com.syrino.android.ui.compose.components.avatar.stack.AvatarStackItem
import com.syrino.android.ui.compose.components.avatar.stack.AvatarStackModel
import com.syrino.android.ui.compose.components.badgebar.BadgeBarItemModel
import com.syrino.android.ui.compose.components.badgebar.BadgeBarModel
import com.syrino.android.ui.compose.components.image.ImageModel
import com.syrino.android.ui.dialogs.BaseContainerDialog
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.dialogs.MBDialog
import com.syrino.android.ui.dialogs.SmallDialog
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.views.IconWithTextView
import com.syrino.android.ui.views.recycler.SmoothScrollLinearLayoutManager
import app.payments.about.ProfileErrorConsumer
import app.handlers.ButtonClickHandler
import similarities.SimilaritiesClickConsumer

import java.io.Serializable
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.launch

import timber.log.Timber

// Runs one of several actions picked by kind, using the values captured in owner and payload.
class TaggedAction : MNAction, Serializable
{
    // Selects the branch in runThrows; values 0 to 28 have their own branches, and every other
    // value, negative ones included, falls to the else branch.
    @JvmField val kind : Int
    // Second value a branch reads; its expected type depends on kind, for example a ButtonModel
    // for kind 0, a Person for kind 12 and a no-argument function for kind 13.
    @JvmField val payload : Any
    // First value a branch reads, usually the screen, model or handler the branch acts on; kind 9
    // stores a plain String title here and kind 26 an AtomicBoolean.
    @JvmField val owner : Any

    // Takes payload first and stores the SubscriptionHandler as owner, so it suits branches that
    // read owner as a SubscriptionHandler, such as kinds 0 and 3; the argument order is the
    // reverse of the other constructor's.
    constructor(payload: Any, subscriptionHandler: SubscriptionHandler, kind: Int)
    {
        this.kind = kind
        this.payload = payload
        this.owner = subscriptionHandler
    }

    // Every branch starts with unchecked casts of owner and payload, so a kind paired with the
    // wrong values fails here at run time rather than when the action is built. No branch returns
    // a value; results go out through the models, callbacks, dialogs and navigators each branch
    // touches.
    override fun runThrows()
    {
        when (kind)
        {
            0 ->
            {
                val subscriptionHandler : SubscriptionHandler = owner as SubscriptionHandler
                val buttonModel : ButtonModel = payload as ButtonModel
                // Signs out through App with a SignOutCallback built from the button model and the
                // value 2; kind 17 makes the same call with a fragment as the handler and the
                // value 10.
                App.signOut(subscriptionHandler, signout.SignOutCallback(buttonModel, 2))
            }
            1 ->
            {
                // Kind 1 swaps the placeholder out of the fragment's body for the category
                // recycler, then configures that recycler's model and renders it.
                val externalNetworkCategoryFragment : ExternalNetworkCategoryFragment = owner as ExternalNetworkCategoryFragment
                val placeholderComponent : PlaceholderComponent = payload as PlaceholderComponent

                // The placeholder and the fragment's recyclerComponent go to replaceBodyComponent
                // first; the recycler is configured and rendered only after that call.
                externalNetworkCategoryFragment.replaceBodyComponent(placeholderComponent,
                    externalNetworkCategoryFragment.recyclerComponent);

                val categoryRecycler : RecyclerComponent =
                    externalNetworkCategoryFragment.recyclerComponent
                val recyclerModel : RecyclerModel =
                    categoryRecycler.model
                // The adapter gets the view model's categories, the describe-yourself text
                // resolved against the fragment's viewContext, a CategorySelectionHandler bound to
                // this fragment with value 0, and the recycler view itself.
                val categoryAdapter: ExternalNetworkCategoryAdapter = ExternalNetworkCategoryAdapter(
                    externalNetworkCategoryFragment.viewModel.categories,
                    MNString.fromStringRes(R.string.describe_yourself).get(externalNetworkCategoryFragment.viewContext),
                    CategorySelectionHandler(externalNetworkCategoryFragment, 0),
                    categoryRecycler.recycler)

                recyclerModel.adapter = categoryAdapter
                // Swipe-to-refresh is turned off for the category list, and the layout manager is
                // a vertical SmoothScrollLinearLayoutManager on the recycler's context.
                recyclerModel.setSwipeToRefreshEnabled(false)
                recyclerModel.layoutManager =
                    SmoothScrollLinearLayoutManager(categoryRecycler.viewContext, RecyclerView.VERTICAL, 1);

                // renderAndPopulate runs last, after the adapter, swipe flag and layout manager
                // are all set on the model, so the render reads this configuration.
                categoryRecycler.renderAndPopulate();
            }
            2 ->
            {
                val externalOnboardingFooterModel : ExternalOnboardingFooterModel = owner as ExternalOnboardingFooterModel
                val externalNetworkNameFragmentModel : ExternalNetworkNameFragmentModel = payload as ExternalNetworkNameFragmentModel
                // Resets the footer's next button to idle before the name model moves the
                // onboarding flow forward.
                externalOnboardingFooterModel.markNextButtonIdle()
                externalNetworkNameFragmentModel.goForward()
            }
            3 ->
            {
                // The sign-in model's email field is read through get with the owner
                // SubscriptionHandler.
                val externalSignInFragmentModel : ExternalSignInFragmentModel = payload as ExternalSignInFragmentModel
                val subscriptionHandler : SubscriptionHandler = owner as SubscriptionHandler

                // The email input is read twice, once to validate and once to store; an invalid or
                // empty address leaves ExternalOnboarding.userCredentials with whatever email it
                // already held, and the flow continues either way.
                if (StringUtil.isValidEmailAddress(externalSignInFragmentModel.emailModel.getInputText().get(subscriptionHandler)))
                    ExternalOnboarding.userCredentials.setEmail(externalSignInFragmentModel.emailModel.getInputText().get(subscriptionHandler))

                // The keyboard is hidden and the forgot-password strategy starts whether or not an
                // email was stored.
                AppUtil.hideKeyboard()
                ExternalOnboarding.navigator.beginStrategy(ExternalOnboardingStrategy.FORGOT_PASSWORD)
            }
            4 ->
            {
                val externalSignUpFragmentModel : ExternalSignUpFragmentModel = owner as ExternalSignUpFragmentModel
                val action : MNAction = payload as MNAction
                // Hands the payload action to submit on the sign-up model; what runs and when is
                // up to submit.
                externalSignUpFragmentModel.submit(action)
            }
            5 ->
            {
                // owner is the search bar model and payload the network search model; kind 16
                // follows the same pattern for the general search.
                val searchBarModel : SearchBarModel = owner as SearchBarModel
                val externalNetworkSearchFragmentModel : ExternalNetworkSearchFragmentModel = payload as ExternalNetworkSearchFragmentModel

                // The term is read from the search bar model each time the action runs, not
                // captured when the action is built.
                Timber.d("Refreshing Search Results to reflect current search arguments: " + searchBarModel.searchTerm)

                // isBlank treats empty and whitespace-only terms alike: for "  " the loader is
                // only cleared and the adapter is not notified, while for "cafe" the loader is
                // cleared, given the new argument and the results adapter notified.
                if (!searchBarModel.searchTerm.isBlank()) {
                    externalNetworkSearchFragmentModel.searchLoader.clear();
                    externalNetworkSearchFragmentModel.searchLoader.setSearchArgument(searchBarModel.searchTerm)
                    externalNetworkSearchFragmentModel.resultsModel.notifyDataSetChanged()
                } else {
                    externalNetworkSearchFragmentModel.searchLoader.clear()
                }
                // The results model is marked dirty in both cases, so an emptied loader is redrawn
                // as well.
                externalNetworkSearchFragmentModel.resultsModel.markDirty()
            }
            6 ->
            {
                val action : MNAction = owner as MNAction
                val externalPaidScreeningQuestionsFragmentModel : ExternalPaidScreeningQuestionsFragmentModel = payload as ExternalPaidScreeningQuestionsFragmentModel

                // Kinds 6, 7 and 8 share one shape: hide the keyboard, run the owner action
                // synchronously, then advance the screening-questions model. Because run comes
                // first, whatever the owner action changes is done before goForward moves on.
                AppUtil.hideKeyboard()

                action.run()

                externalPaidScreeningQuestionsFragmentModel.goForward()
            }
            7 ->
            {
                // Same sequence as kind 6, for the private screening questions model.
                val action : MNAction = owner as MNAction
                val externalPrivateScreeningQuestionsFragmentModel : ExternalPrivateScreeningQuestionsFragmentModel = payload as ExternalPrivateScreeningQuestionsFragmentModel

                AppUtil.hideKeyboard()

                action.run()

                externalPrivateScreeningQuestionsFragmentModel.goForward()
            }
            8 ->
            {
                // Same sequence as kind 6, for the internal screening questions model.
                val action : MNAction = owner as MNAction
                val internalScreeningQuestionsFragmentModel : InternalScreeningQuestionsFragmentModel = payload as InternalScreeningQuestionsFragmentModel

                AppUtil.hideKeyboard()

                action.run()

                internalScreeningQuestionsFragmentModel.goForward()
            }
            9 ->
            {
                val title : String = owner as String
                val internalPlanAboutFragment : InternalPlanAboutFragment = payload as InternalPlanAboutFragment
                // The owner string is the title of the filtered members list.
                // The space id and presence filter come from the plan fragment at the moment this
                // runs.
                FragmentNavigator.showFragment(
                    GeneralMembersListFragment.forBundleMembersFiltered(
                        title, internalPlanAboutFragment.space.id,
                        MemberQueryOptions.create(internalPlanAboutFragment.presenceFilterID))); }
            10 ->
            {
                // Kind 10 finishes a profile save: it may rate an AI interaction, then shows a
                // success toast, invokes the payload action and closes the loading dialog.
                val legacyProfileEditFragment : LegacyProfileEditFragment = owner as LegacyProfileEditFragment
                val action : MNAction = payload as MNAction
                Timber.d("Successfully committed the user changes")
                // The rating is sent only when the fragment holds an aiInteractionId; its value is
                // converted with toLong and sent as a POSITIVE sentiment with the label Post and
                // the current user's introductionId.
                if (legacyProfileEditFragment.aiInteractionId != null) {
                    val interactionId : Long = legacyProfileEditFragment.aiInteractionId!!.toLong()

                    // Both success and error go to RxUtil.emptyConsumer, so the rating outcome
                    // never affects the save flow that follows.
                    NetworkPresenter.rateAiInteraction(
                        MBApplication.mainActivity, interactionId, AiSentiment.POSITIVE,
                        "Post", User.current().introductionId,
                        onSuccess = RxUtil.emptyConsumer,
                        onError = RxUtil.emptyConsumer);
                }

                // The toast, the payload action through MNCallback.safeInvoke and the dialog close
                // run right after the rating call, with no wait for its result; the loading dialog
                // is closed last.
                ToastUtil.showSuccess(R.string.view_profile_saved)
                MNCallback.safeInvoke(action)
                LoadingDialog.close() }
            11 ->
            {
                val legacyProfileEditFragment : LegacyProfileEditFragment = owner as LegacyProfileEditFragment
                val user : User = payload as User
                // Logs that the background image could not be loaded, then populates the edit
                // screen from the payload user anyway, so the form still fills without that image.
                Timber.w("Could not load user's background image.")
                legacyProfileEditFragment.populateUser(user)
            }
            12 ->
            {
                // Kind 12 builds the whole legacy profile screen for the payload person, one
                // section after another in the order below.
                val legacyProfileFragment : LegacyProfileFragment = owner as LegacyProfileFragment
                val person : Person = payload as Person

                // The person is stored on the fragment first because later steps, such as the
                // similarities text, read legacyProfileFragment.person rather than the local
                // value.
                legacyProfileFragment.person = person
                legacyProfileFragment.removeSpinnerPlaceholder()
                // The main container is cleared before any section is added, so each run rebuilds
                // the page from empty and sections appear in the order they are added below.
                legacyProfileFragment.clearMainContainer()

                //Used for non-current user
                if (!person.isCurrentUser) {
                    // The more-menu icon is set only for someone else's profile; a fresh
                    // MNDebouncer wraps ProfileMoreMenuConsumer so rapid repeat taps are filtered.
                    val debouncer : MNDebouncer = MNDebouncer()
                    legacyProfileFragment.setTitlePrimaryRightIcon(R.drawable.more_24,
                        debouncer.debouncedConsumer(ProfileMoreMenuConsumer(legacyProfileFragment))) }
                // The background image is set only when hasBackgroundBitmap is true, which is what
                // the non-null assertion on backgroundImage relies on.
                if (person.hasBackgroundBitmap())
                    legacyProfileFragment.setBackgroundImage(person.backgroundImage!!)

                // The second avatar argument is false for the current user and otherwise whether
                // the current user follows this person, checked by id.
                val avatarComponent = legacyProfileFragment.addAvatar(
                    person.avatarUrl,
                    if (person.isCurrentUser) false else User.current().hasFollowedMember(person.id)
                )
                // Tapping the avatar runs LegacyProfileAction with value 2.
                avatarComponent.model.setOnClickHandler(LegacyProfileAction(legacyProfileFragment, 2))

                legacyProfileFragment.addText(
                    person.fullName,
                    TextStyle.TEXT_STYLE_2_WHITE_BOLD,
                    Gravity.CENTER_HORIZONTAL
                )

                // The segment subtitle needs both the SEGMENTS flag and a non-blank segmentTitle;
                // either one missing skips it.
                if (Network.current().isFeatureFlagEnabled(FeatureFlag.SEGMENTS)) {
                    if (!person.segmentTitle.isBlank()) {
                        legacyProfileFragment.addText(
                            person.segmentTitle, TextStyle.TEXT_STYLE_4_WHITE_BOLD_CAPS, Gravity.CENTER_HORIZONTAL
                        ).withTopMarginRes(R.dimen.pixel_10dp)
                    }
                }

                // The current user gets an edit-profile button: LegacyProfileAction value 4 is
                // wrapped, together with the button itself, in ButtonClickHandler value 13.
                if (person.isCurrentUser) { // button component
                    val editProfileAction : LegacyProfileAction = LegacyProfileAction(legacyProfileFragment, 4)
                    val legacyButtonComponent = LegacyButtonComponent.create(
                        R.string.edit_profile, ButtonStyle.FILL_WHITE_NETWORK)
                    val clickHandler : ButtonClickHandler = ButtonClickHandler(editProfileAction, legacyButtonComponent, 13)
                    legacyButtonComponent.setOnClickListener(clickHandler);
                    legacyButtonComponent.withTopMarginRes(R.dimen.pixel_28dp)
                    legacyButtonComponent.withDefaultHorizontalMargins()
                    legacyProfileFragment.addMainContainerComponent(legacyButtonComponent)
                } else {
                    // Other members get, when MEMBER_PROFILE_SIMILARITIES is on, a similarities
                    // card followed by a show-similarities button; both go into the main
                    // container, card first.
                    if (Network.current().isFeatureFlagEnabled(FeatureFlag.MEMBER_PROFILE_SIMILARITIES)) { // similarities button component
                        val containerComponent : ContainerComponent = ContainerComponent.createCard()
                        val containerModel = containerComponent.model
                        containerModel.setWhiteAlpha15Color()
                        // The card starts gone; it and its title text are later given to
                        // SimilaritiesClickConsumer along with the button model.
                        containerModel.toggleGone()
                        containerComponent.withPaddingRes(R.dimen.pixel_16dp)
                        containerComponent.setAsFullWidth()

                        legacyProfileFragment.addMainContainerComponent(containerComponent)

                        containerComponent.withTopMarginRes(R.dimen.pixel_24dp) //AI ICON
                        // requireContext throws if the fragment is not attached, so this branch
                        // expects the fragment to be attached when it runs.
                        val iconWithTextComponent = ViewComponent(
                            IconWithTextView(legacyProfileFragment.requireContext()))
                        val iconWithText : IconWithTextView = iconWithTextComponent.wrappedView

                        // The AI icon is sized 16, and both icon and text colours are picked by
                        // ifDarkLight between white and the semantic placeholder colour.
                        iconWithText.setIconSize(16)
                        iconWithText.setIcon(R.drawable.ai_16)
                        iconWithText.setIconColor(ifDarkLight(MNColor.white, MNColor.semantic_placeholder))
                        // The your-similarities string is formatted with the stored person's first
                        // name.
                        iconWithText.setText(MNString.fromStringRes(R.string.your_similarities,
                            legacyProfileFragment.person.firstName))
                        iconWithText.setTextIconMarginRes(R.dimen.pixel_10dp)
                        iconWithText.setTextPosition(1)
                        iconWithText.setTextStyle(R.style.TextStyle2_White_Regular)
                        iconWithText.setOverrideTextColor(ifDarkLight(MNColor.white, MNColor.semantic_placeholder))
                        iconWithTextComponent.withBottomMarginRes(R.dimen.pixel_16dp)
                        containerComponent.addChild(iconWithTextComponent)
                        // titleText starts with an empty TextModel; it is added to the card and
                        // handed to the click consumer, so it shows no text until something sets
                        // it.
                        val titleText : TextComponent = TextComponent(TextModel())
                        titleText.model.setStyle(TextStyle.TEXT_STYLE_4_WHITE_REGULAR)
                        containerComponent.addChild(titleText) //BUTTON (outside)

                        val button : ButtonComponent
                        val model : ButtonModel = ButtonModel()
                        model.setComponentStyle(CompactFillButtonStyle())
                        model.setIconResId(R.drawable.ai_16)
                        model.setButtonText(MNString.fromStringRes(R.string.show_similarities))
                        model.setHorizontalAnchor(HorizontalAlignment.CENTER)
                        model.setWrapContentWidth()
                        // The click goes through a new MNDebouncer around
                        // SimilaritiesClickConsumer, built with value 9, the button model, the
                        // fragment, the title text and the card.
                        model.setOnClickHandler(MNDebouncer().debouncedConsumer(
                            SimilaritiesClickConsumer(9, model, legacyProfileFragment, titleText, containerComponent)))
                        // The button is added to the main container after the card, not inside it.
                        button = ButtonComponent(model)
                        button.withTopMarginRes(R.dimen.pixel_32dp)
                        button.withHorizontalPaddingRes(R.dimen.pixel_8dp)
                        legacyProfileFragment.addMainContainerComponent(button)
                    }

                    // For every profile that is not the current user's, member actions are added
                    // after the optional similarities parts and then rendered.
                    legacyProfileFragment.addMainContainerComponent(legacyProfileFragment.memberActionsComponent)
                    legacyProfileFragment.renderMemberActions()
                }

                // A non-blank miniBio is shown as text. Otherwise only the current user may get an
                // add-bio prompt, blocked just when the network is SSO and the mini bio is
                // SSO-locked: isSSO true with isSSOMiniBioLocked false still shows the prompt.
                if (!person.miniBio.isBlank()) {
                    legacyProfileFragment.addText(person.miniBio, TextStyle.TEXT_STYLE_3_WHITE_REGULAR, Gravity.CENTER_HORIZONTAL)
                        .withTopMarginRes(R.dimen.pixel_32dp) }
                else if (person.isCurrentUser && (!Network.current().isSSO || !Network.current().isSSOMiniBioLocked)) {
                    legacyProfileFragment.addLargePrompt(
                        R.drawable.add_32,
                        R.string.add_bio,
                        ProfilePromptAction(legacyProfileFragment, 2)
                    )
                }

                // The people graph needs at least six similar members; with five or fewer it is
                // not added.
                if (person.similarMembersList.size >= 6) {
                    val peopleGraphComponent = PeopleGraphComponent.create(person)
                    peopleGraphComponent.withTopMarginRes(R.dimen.pixel_32dp)
                    legacyProfileFragment.addMainContainerComponent(peopleGraphComponent, false)
                }

                // The badge bar is built only when the person has a badge custom field, and shows
                // at most that field's first 15 segments.
                if (person.badgeCustomField != null) {
                    val customField: CustomField = person.badgeCustomField!!
                    val segments: List<Segment> = customField.segments.take(15)
                    // The list is sized to the taken segments, and each segment becomes a square,
                    // fit-scaled avatar from its avatarURL, keyed by segment id, with no indicator
                    // and an empty content description.
                    val barItems: ArrayList<BadgeBarItemModel> = ArrayList(
                        segments.size
                    )
                    for (segment: Segment in segments) {
                        barItems.add(BadgeBarItemModel(segment.id, SingleAvatarModel(
                            imageModel = ImageModel(
                                image = UrlImage(
                                    url = segment.avatarURL,
                                    scale = ImageScale.FIT,
                                    aspectRatio = AspectRatio.SQUARE,
                                    contentDescription = MNString.EMPTY
                                )
                            ),
                            indicator = SingleAvatarIndicator.None
                        )))
                    }
                    // The fully qualified compose TextModel avoids the clash with the view-based
                    // TextModel imported for TextComponent.
                    val title: com.syrino.android.ui.compose.components.text.TextModel = com.syrino.android.ui.compose.components.text.TextModel(
                        customField.title.toMNString()
                    )
                    // moreVisible compares totalMemberships, not the number of segments shown,
                    // with 15: 20 memberships gives 15 items and moreVisible true, while exactly
                    // 15 gives false.
                    val moreVisible: Boolean = customField.totalMemberships > 15
                    val badgeBarModel: BadgeBarModel = BadgeBarModel(title, barItems, moreVisible)
                    // Item taps go to BadgeBarItemClickHandler and bar taps to a
                    // BadgeBarClickHandler bound to this fragment and custom field with value 0.
                    legacyProfileFragment.addBadgeBar(badgeBarModel, BadgeBarItemClickHandler,
                        BadgeBarClickHandler(legacyProfileFragment, customField, 0))
                }

                // The activity group is always added, with a single see-more badge that runs
                // LegacyProfileAction value 5.
                legacyProfileFragment.addBadgeGroup(R.string.activity,
                    arrayOf(BadgeModel.createProfileButtonBadge(
                        text = MNString.fromStringRes(R.string.see_more)
                    )), LegacyProfileAction(legacyProfileFragment, 5))

                // The role group holds at most one badge, made from a non-blank person.badge in
                // the network theme's button colours; with a blank badge the group is skipped.
                val roleBadges: MutableList<BadgeModel> = mutableListOf<BadgeModel>()
                if (!person.badge.isBlank()) {
                    roleBadges.add(BadgeModel.createSimpleBadge(
                        MNString.fromString(person.badge),
                        Network.current().theme.buttonColor,
                        Network.current().theme.textOnButtonColor,
                        false,
                        4
                    ))
                }
                if (!roleBadges.isEmpty()) {
                    legacyProfileFragment.addBadgeGroup(R.string.role, roleBadges.toTypedArray())
                }

                val ambassadorBadges: MutableList<BadgeModel> = mutableListOf<BadgeModel>()
                // createAmbassadorBadge can return null, in which case the list stays empty and no
                // ambassador group is added.
                BadgeModel.createAmbassadorBadge(person)?.let { ambassadorBadges.add(it) }
                if (!ambassadorBadges.isEmpty()) {
                    legacyProfileFragment.addBadgeGroup(R.string.ambassador_badge,
                        ambassadorBadges.toTypedArray(), ProfileErrorConsumer(23))
                }

                // With SEGMENTS on, a customized segment shows its title; a current user without
                // one gets an add badge instead, and another member without one gets no group. The
                // group title is the network's segmentSiloName and taps run value 6.
                if (Network.current().isFeatureFlagEnabled(FeatureFlag.SEGMENTS)) {
                    val segmentBadges: MutableList<BadgeModel> = mutableListOf<BadgeModel>()
                    if (person.hasCustomizedSegment()) {
                        segmentBadges.add(BadgeModel.createProfileButtonBadge(
                            text = MNString.fromString(person.segmentTitle)))
                    }
                    if (person.isCurrentUser && segmentBadges.isEmpty()) {
                        segmentBadges.add(BadgeModel.createProfileButtonBadge(
                            R.drawable.add_24, iconColor = BaseProfileFragment.SMALL_ICON_COLOR))
                    }
                    if (!segmentBadges.isEmpty()) {
                        legacyProfileFragment.addBadgeGroup(Network.current().segmentSiloName,
                            segmentBadges.toTypedArray(), LegacyProfileAction(legacyProfileFragment, 6))
                    }
                }

                // Location needs the LOCATION flag and a non-blank location; both variants below
                // run LegacyProfileAction value 7.
                if (Network.current().isFeatureFlagEnabled(FeatureFlag.LOCATION)) {
                    if (!person.location.isBlank()) {
                        val location : MNString = MNString.fromString(person.location)
                        // A guessed location gets a question icon and a line of explanatory text
                        // after the group; a stated one gets the location icon with a different
                        // ifDarkLight colour pair.
                        if (person.isLocationGuessed) {
                            val badge : BadgeModel = BadgeModel.createProfileButtonBadge(
                                R.drawable.poll_question_circle_16,
                                location,
                                iconColor = ifDarkLight(MNColor.white, MNColor.semantic_placeholder)
                            )
                            legacyProfileFragment.addBadgeGroup(
                                R.string.location, badge, LegacyProfileAction(legacyProfileFragment, 7)
                            )
                            legacyProfileFragment.addText(
                                R.string.guessed_location_info,
                                TextStyle.TEXT_STYLE_4_WHITE_ALPHA_50_REGULAR
                            )
                        } else {
                            val badge: BadgeModel = BadgeModel.createProfileButtonBadge(
                                    R.drawable.location_fill_16, location,
                                    iconColor = ifDarkLight(MNColor.color_5, MNColor.semantic_placeholder)
                                )
                            legacyProfileFragment.addBadgeGroup(
                                R.string.location, badge, LegacyProfileAction(legacyProfileFragment, 7)
                            )
                        }
                    }
                }

                // Follow counts appear when either count is above zero, so 0 followers and 3
                // following still shows them; LegacyProfileAction values 8 and 9 are passed in
                // that order with a FollowCountsClickHandler.
                if (person.followers > 0 || person.following > 0) {
                    legacyProfileFragment.addFollowCounts(
                        person.followers,
                        person.following,
                        LegacyProfileAction(
                            legacyProfileFragment,
                            8
                        ),
                        LegacyProfileAction(
                            legacyProfileFragment,
                            9
                        ),
                        FollowCountsClickHandler(legacyProfileFragment)
                    )
                }

                // doIfValid decides whether ReferredByConsumer receives referredByUser; referred
                // members and personal links are then added for every profile.
                doIfValid(
                    person.referredByUser,
                    ReferredByConsumer(legacyProfileFragment)
                )
                legacyProfileFragment.addReferredMembers(
                    person.referredMembersList,
                    person.id
                )
                legacyProfileFragment.addPersonalLinks(
                    person.personalLinksList,
                    person.isCurrentUser,
                    false
                )

                // One flex-space badge group is added per flexSpacesMap entry, titled by the
                // network's collection name for the entry key, in the map's iteration order; all
                // use LegacyProfileAction value 3.
                for (entry: Map.Entry<Long, List<FlexSpaceMicroWithRoleData>> in person.flexSpacesMap.entries) {
                    legacyProfileFragment.addFlexSpaceBadgeGroup(
                        Network.current().getFlexSpaceCollectionName(entry.key).toMNString(),
                        entry.value,
                        LegacyProfileAction(
                            legacyProfileFragment,
                            3
                        )
                    )
                }

                // Same pattern as the bio: non-blank text is shown under an about-me title;
                // otherwise only the current user gets the title plus an add prompt.
                if (!person.introduction.isBlank()) {
                    legacyProfileFragment.addTitledText(
                        R.string.about_me,
                        person.introduction
                    )
                } else if (person.isCurrentUser) {
                    legacyProfileFragment.addSectionTitle(R.string.about_me)
                    legacyProfileFragment.addLargePrompt(
                        R.drawable.add_32,
                        R.string.add_about_me,
                        ProfilePromptAction(legacyProfileFragment, 0)
                    )
                }

                // Events are added with ProfilePromptAction value 1, then a spacer, and
                // renderAndPopulate runs once, after every section is in place.
                legacyProfileFragment.addEvents(person.eventsList, ProfilePromptAction(legacyProfileFragment, 1))
                legacyProfileFragment.addSpacer()
                legacyProfileFragment.renderAndPopulate() }
            13 -> {
                val personalLinksEditFragment : PersonalLinksEditFragment = owner as PersonalLinksEditFragment
                // Unchecked cast: the payload must be a no-argument function; it is the save step,
                // run only when no link has an error.
                val save : () -> Unit = payload as () -> Unit

                // The loading dialog is closed before validation, so it does not stay open when
                // saving is refused.
                LoadingDialog.close()

                // The BooleanRef starts false; LinkErrorChecker with value 1 visits every item in
                // listCreator and can set it, so one bad link is enough to skip the save and show
                // the neutral error toast.
                val hasLinkError : Ref.BooleanRef = Ref.BooleanRef()
                personalLinksEditFragment.listCreator.iterateOnItems(LinkErrorChecker(hasLinkError, 1))

                if (hasLinkError.element) {
                    ToastUtil.showNeutral(R.string.error_fix_before_saving)
                } else {
                    save.invoke()
                }
            }
            14 -> {
                val searchLocationFragment : SearchLocationFragment = owner as SearchLocationFragment
                val searchBarModel : SearchBarModel = payload as SearchBarModel

                // Unlike kinds 5 and 16 there is no blank check here: an empty term is passed to
                // setSearchQuery after the loader is cleared.
                val searchTerm : String = searchBarModel.searchTerm
                val locationLoader : LocationLoader = searchLocationFragment.locationLoader.value
                locationLoader.clear()
                locationLoader.setSearchQuery(searchTerm)

                // The adapter is notified after the loader holds the new query.
                searchLocationFragment.adapter.value
                    .notifyDataSetChanged() }
            15 -> {
                val quizFragment : QuizFragment = owner as QuizFragment
                val quizViewModel : QuizViewModel = payload as QuizViewModel

                val model = quizFragment.actionButton.model
                // The action button is marked busy synchronously, before the submit coroutine
                // starts.
                model.markBusy()

                // QuizSubmitTask runs as the coroutine body in the fragment's lifecycleScope, so
                // it is cancelled when the fragment's lifecycle is destroyed.
                quizFragment.lifecycleScope.launch(
                    block = quiz.QuizSubmitTask(quizFragment, quizViewModel, null)) }
            16 -> {
                val searchBarModel : SearchBarModel = owner as SearchBarModel
                val searchFragmentModel : SearchFragmentModel = payload as SearchFragmentModel

                val searchTerm: String = searchBarModel.searchTerm

                // A non-blank term is stored in the shared SearchResults together with the model's
                // spaceId and the results adapter notified; a blank term clears SearchResults
                // instead.
                if (!searchTerm.isBlank()) {
                    Timber.d("Refreshing Search Results to reflect current search arguments: " + searchTerm
                            + ", " + searchFragmentModel.spaceId)
                    SearchResults.setSearchTermAndSpaceId(searchTerm, searchFragmentModel.spaceId)
                    searchFragmentModel.resultsModel.notifyDataSetChanged()
                } else {
                    SearchResults.clear()
                }
                // Filter badges are rebuilt and filters refreshed whatever the term, and both the
                // badge list and the results are marked dirty so the new state is redrawn.
                val indicatorBadgeListModel = searchFragmentModel.filterAndSortBadgeListModel
                indicatorBadgeListModel.setBadges(searchFragmentModel.createFilterBadges())
                searchFragmentModel.refreshFilters()

                searchFragmentModel.filterAndSortBadgeListModel.markDirty()
                searchFragmentModel.resultsModel.markDirty()
            }
            17 -> {
                val settingsDeleteAccountFragment : SettingsDeleteAccountFragment = owner as SettingsDeleteAccountFragment
                val buttonModel : ButtonModel = payload as ButtonModel
                // Same sign-out as kind 0, with the delete-account fragment as the subscription
                // handler and the value 10 in the callback.
                App.signOut(settingsDeleteAccountFragment, signout.SignOutCallback(buttonModel, 10))
            }
            18 -> {
                val buttonModel : ButtonModel = payload as ButtonModel
                val strictPrivacyPopup : StrictPrivacyPopup = owner as StrictPrivacyPopup
                // The button returns to idle and awaitingResponse is cleared before the result is
                // published.
                buttonModel.markIdle()

                strictPrivacyPopup.awaitingResponse = false

                // The return intent carries Key::accepted_tos set to true; setCanNavigate(true)
                // comes before the full-screen dialog is dismissed.
                FragmentNavigator.setReturnIntent(
                    Intent().putExtra("Key::accepted_tos", true))
                strictPrivacyPopup.setCanNavigate(true)
                FullScreenContainerDialog.dismissIfShowing()
            }
            19 -> {
                val action : MNAction = owner as MNAction
                val externalWalletConfirmationModel : ExternalWalletConfirmationModel = payload as ExternalWalletConfirmationModel
                // Runs the owner action, then advances the wallet confirmation model, without
                // hiding the keyboard.
                action.run()
                externalWalletConfirmationModel.goForward()
            }
            20 -> {
                val componentAdapter : ComponentAdapter<*,*> = owner as ComponentAdapter<*,*>
                val holder: RecyclerView.ViewHolder = payload as RecyclerView.ViewHolder

                // Notifies the adapter that the item at this holder's current adapter position was
                // removed; the holder must be a ComponentViewHolder or the cast throws.
                componentAdapter.notifyItemRemoved(
                    (holder as ComponentViewHolder<*, *>).adapterPosition) }
            21 -> {
                val legacyComponentAdapter: LegacyComponentAdapter<*,*> = owner as LegacyComponentAdapter<*,*>
                val holder: RecyclerView.ViewHolder = payload as RecyclerView.ViewHolder

                // Same removal notice as kind 20, for a LegacyComponentAdapter.
                legacyComponentAdapter.notifyItemRemoved((holder as ComponentViewHolder<*, *>).adapterPosition) }
            22 -> {
                // The state list is cleared and then refilled with a single addAll of copies that
                // have shouldAnimateImageUpdate set.
                val snapshotStateList: SnapshotStateList<AvatarStackItem> = owner as SnapshotStateList<AvatarStackItem>
                // avatarItems is mapped to copies, so the model's own items are left unchanged
                // while the state list receives the animated copies.
                val avatarStackModel: AvatarStackModel = payload as AvatarStackModel
                snapshotStateList.clear()
                snapshotStateList.addAll(avatarStackModel.avatarItems.map { avatarItem ->
                    avatarItem.copy(
                        shouldAnimateImageUpdate = true
                    )
                })
            }
            23 -> {
                val baseContainerDialog : BaseContainerDialog = owner as BaseContainerDialog
                val action : MNAction = payload as MNAction
                // Delegates to the static BaseContainerDialog.handleAction with this dialog and
                // the payload action.
                BaseContainerDialog.handleAction(baseContainerDialog, action)
            }
            24 -> {
                val mbDialog : MBDialog = owner as MBDialog
                val mbFragment : MBFragment = payload as MBFragment
                // Pops the dialog back to the fragment whose tag is the payload fragment's
                // parentTag.
                mbDialog.popToFragment(mbFragment.parentTag)
            }
            25 -> {
                val mbFragment : MBFragment = owner as MBFragment
                val intent : Intent = payload as Intent
                // Passes the payload intent to the fragment's onUpdateFragmentView.
                mbFragment.onUpdateFragmentView(intent); }
            26 -> {
                val atomicBoolean : AtomicBoolean = owner as AtomicBoolean
                val smallDialog : SmallDialog = payload as SmallDialog
                // The flag is set to true before the dialog's return intent, with save set to
                // true, is assigned.
                atomicBoolean.set(true)
                smallDialog.setReturnIntent(Intent().putExtra("save", true))
            }
            27 -> {
                val personThinData : PersonThinData = owner as PersonThinData
                val action : MNAction = payload as MNAction
                // Unblacklists the member by id under the navigator's subscription handler;
                // success goes to ActionSuccessCallback with value 6 wrapping the payload action,
                // failure to MemberErrorHandler with value 8 wrapping the person.
                NetworkPresenter.unBlacklistMember(FragmentNavigator.subscriptionHandler,
                    personThinData.id,
                    results.ActionSuccessCallback(6, action),
                    members.MemberErrorHandler(personThinData, 8))
            }
            28 -> {
                val eventCard : EventCard = owner as EventCard
                val rsvpResponse : RsvpResponse = payload as RsvpResponse
                Timber.d("Send Message Selected")
                // Opens the message-all popup for the event card with the payload RSVP response as
                // the only preselected option.
                EventMessageAllPopup.create(eventCard, preSelectedOptions = arrayListOf(rsvpResponse)).show() }
            else-> {
                // Handles every kind not listed above, not a single value, so any unexpected kind
                // ends up casting owner to EventCard.
                val eventCard : EventCard = owner as EventCard
                val consumer : MNConsumer<String> = payload as MNConsumer<String>
                Timber.d("View Filtered Calendar Selected");
                // show on the filtered calendar for the card's event returns the result id string
                // used below.
                val resultId : String = WebUiNavigator.inNetwork().
                filteredCalendar(eventCard.event).show()

                Timber.d("Launching Web UI with New Result ID: " + resultId);
                // The result id is logged and then handed to the payload consumer through
                // MNCallback.safeInvoke.
                MNCallback.safeInvoke<String>(consumer, resultId);
            }
        }
    }

    // Takes owner first and payload second, the reverse of the first constructor's order, and
    // accepts any owner type.
    constructor(owner: Any, payload: Any, kind: Int)
    {
        this.kind = kind
        this.owner = owner
        this.payload = payload
    }
}
