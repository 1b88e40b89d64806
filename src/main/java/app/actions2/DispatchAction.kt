/*
 * DispatchAction stores two untyped values and an integer selector, and runThrows casts both
 * values to the types that selector expects before running one UI, analytics or network step on
 * them. In many branches the second value is an MNAction that runs after the branch's own work, so
 * it acts as a completion step. Branches 17 and 18 start coroutines in a listener's scope, and
 * branch 27 posts a runnable through AppUtil.runOnUiThread. The else branch treats the pair as a
 * consumer and a Ref.ObjectRef, and passes the ref's current element to the consumer.
 */
package app.actions2

import com.syrino.android.R
import com.syrino.android.app.analytics.Action
import com.syrino.android.app.analytics.Analytics
import com.syrino.android.app.analytics.ObjectType
import com.syrino.android.app.analytics.json.body.EventLogBody
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.component.searchbar.SearchBarModel
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.models.Tag
import com.syrino.android.extensions.getEstimatedVideoProgressInPercent
import com.syrino.android.features.content.composer.component.ComposerComponentModel
import com.syrino.android.features.content.polls.models.json.body.ChoiceBodyData
import com.syrino.android.features.content.shared.data.Comment
import com.syrino.android.features.detail.comments.components.CommentComponent
import com.syrino.android.features.detail.comments.components.CommentModel
import com.syrino.android.features.detail.comments.components.CommentPagerComponent
import com.syrino.android.features.detail.comments.components.CommentPagerModel
import com.syrino.android.features.events.screens.RsvpMembersList
import com.syrino.android.features.feed.cards.prompt.profile.base.small.SmallIndividualPromptCard
import com.syrino.android.features.feed.cards.prompt.profile.base.small.complete.SmallCompletePromptView
import com.syrino.android.features.feed.cards.prompt.profile.location.LargeLocationPromptCard
import com.syrino.android.features.feed.components.PostCardComposite
import com.syrino.android.features.feed.components.TagComponent
import com.syrino.android.features.feed.components.TagModel
import com.syrino.android.features.feed.components.events.EventInfoComposite
import com.syrino.android.features.feed.components.polls.PollComposite
import com.syrino.android.features.feed.screens.BaseFeedFragment
import com.syrino.android.features.feed.screens.BaseSpaceFeedFragment
import com.syrino.android.features.feed.screens.MemberFeedFragment
import com.syrino.android.features.feed.screens.PostDetailAdapter
import com.syrino.android.features.feed.screens.PostDetailFragment
import com.syrino.android.features.feed.screens.PostFragment
import com.syrino.android.features.feed.shared.FeedModel
import com.syrino.android.features.flexspaces.data.pusher.UserJoinedSpaceEventData
import com.syrino.android.features.flexspaces.fragments.FlexSpaceFragment
import com.syrino.android.features.flexspaces.presenters.network.pusher.events.FlexSpacePusherEventListener
import com.syrino.android.features.indicators.data.NewCourseworkEventData
import com.syrino.android.features.indicators.presenters.network.pusher.events.CoursesPusherEventListener
import com.syrino.android.features.invite.adapters.models.Contacts
import com.syrino.android.features.invite.screens.InviteContactsFragment
import com.syrino.android.features.live.components.LiveBroadcastLoadingModel
import com.syrino.android.features.live.data.ChimeMeetingData
import com.syrino.android.features.live.views.dialogs.ReadyToGoDialog
import com.syrino.android.features.live.views.fragments.InviteSpeakerFragment
import com.syrino.android.features.live.views.fragments.LiveBroadcastFragment
import com.syrino.android.features.live.views.fragments.LiveSpaceParticipantsFragment
import com.syrino.android.features.media.progress.ProgressBarComponent
import com.syrino.android.features.media.progress.ProgressBarModel
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.models.utils.UrlUtil
import com.syrino.android.presenters.utils.RxUtil
import com.syrino.android.ui.components.ContainerComponent
import com.syrino.android.ui.components.subcomponent.title.ButtonGutterModel
import eventpass.EventPassCallback
import spacejoin.UserJoinedSpaceHandler
import coursework.NewCourseworkHandler
import broadcast.LiveBroadcastRunnable
import promo.callbacks.RunOnCompleteConsumer

import java.io.Serializable
import java.util.ArrayList
import java.util.Locale

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.launch

/**
 * Deferred UI action: [kind] selects which step runs on the captured [first] and [second] values.
 */
class DispatchAction(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int
) : MNAction, Serializable {

    /**
     * Each branch casts with as, so a pair that doesn't match its kind throws when the action
     * runs, not when it is built. Any kind outside 0 to 28, negative values included, falls
     * through to the else branch.
     */
    override fun runThrows() {
        when (kind) {
            // Kind 0 passes the card's instanceIndex twice, first to updateInstance and then to
            // the onFilterSet callback through safeInvoke. The list is then refreshed, and the
            // MNAction is invoked last.
            0 -> {
                with(first as RsvpMembersList) {
                    (second as MNAction).run {
                        updateInstance(card.instanceIndex)
                        MNCallback.safeInvoke(onFilterSet, card.instanceIndex)
                        refreshList()
                        MNCallback.safeInvoke(this)
                    }
                }
            }
            // this@with names the card because the view is the inner receiver. The card's
            // transition state is cleared with false before the view is filled from that same
            // card.
            1 -> {
                with(first as SmallIndividualPromptCard) {
                    (second as SmallCompletePromptView).run {
                        this@with.clearTransitionState(false)
                        populateFromPrompt(this@with)
                    }
                }
            }
            2 -> {
                with(first as LargeLocationPromptCard) {
                    with(second as MNAction) {

                        // Kind 2 wraps the MNAction in RunOnCompleteConsumer with selector 13 as
                        // the success consumer. RxUtil.emptyConsumer takes the error path, which
                        // has no reference to the action.
                        completeSuggestedMembersModel.fetchNext(
                            FragmentNavigator.subscriptionHandler,
                            RunOnCompleteConsumer(13, this),
                            RxUtil.emptyConsumer
                        )
                    }
                }
            }
            // Kind 3 detaches the progress bar component from its container.
            3 -> {
                (first as ContainerComponent).removeChild(second as ProgressBarComponent)
            }
            4 -> {
                (first as ProgressBarModel).setCurrentProgress(
                    (second as PostCardComposite).run {
                        // The percentage is estimated from the post's createdAt and
                        // predictedCompletionTime, then converted with toInt. If the estimate is
                        // fractional, toInt drops the fraction, so 42.9 becomes 42.
                        postCard.post.createdAt.getEstimatedVideoProgressInPercent(postCard.post.predictedCompletionTime).toInt()
                    }
                )
            }
            // Kind 5 casts the component's model to TagModel and signals a click on the given tag.
            5 -> {
                (first as TagComponent).run {
                    (model as TagModel).signalTagClick(second as Tag)
                }


            }
            6 -> {
                with(first as EventInfoComposite) {
                    (second as MNAction).run {

                        // The click is logged before fetchEventPass is called, so the event is
                        // recorded whatever the fetch does. objectID is the event id as a string,
                        // and spaceID comes from the event's space tag.
                        Analytics.logEvent(
                            EventLogBody(
                                journey = "clicked event link fetch event pass",
                                action = Action.CLICK.action,
                                objectType = ObjectType.POST.type,
                                objectID = this@with.event.id.toString(),
                                spaceID = this@with.event.spaceTag.id
                            )
                        )
                        // The same MNAction goes into both EventPassCallback (selector 1) and
                        // RunOnCompleteConsumer (selector 15). The composite itself is passed as
                        // the first argument.
                        this@with.event.fetchEventPass(
                            this@with,
                            EventPassCallback(this@with, this, 1),
                            RunOnCompleteConsumer(15, this)
                        )
                    }
                }
            }
            // Kind 7 hands the submitted choice to the poll composite.
            7 -> {
                (first as PollComposite).onVoteSubmitted(second as ChoiceBodyData)
            }
            8 -> {
                // onRefreshComplete runs before the continuation, so the continuation runs after
                // the fragment has handled the end of the refresh.
                with(first as BaseFeedFragment) {
                    (second as MNAction).run {
                        onRefreshComplete()
                        run()
                    }
                }
            }

            9 -> {
                with(first as BaseSpaceFeedFragment) {
                    (second as MNAction).run {

                        // The title and the group header both take their theme from
                        // primarySpaceContext, and each model is marked dirty so it updates. The
                        // feed model is marked dirty as well, even though it gets no new data
                        // here.
                        titleComponent.model
                            .setThemeContext(primarySpaceContext)
                            .markDirty()
                        groupHeaderComponent.model
                            .setColorFromThemeHeader(primarySpaceContext.theme)
                            .markDirty()
                        feedComponent.model.markDirty()
                        run()
                    }
                }
            }
            10 -> {
                with(first as MemberFeedFragment) {
                    (second as MNAction).run {
                        with(feedComponent.model as FeedModel) {

                            // A new empty-state component is built and its alignment set on the
                            // FeedModel first. refreshEmptyState then applies it, and the
                            // continuation runs only after that.
                            setEmptyStateComponent(onCreateEmptyFeedComponent())
                            setEmptyStateAlignment(emptySpaceAlignment)

                        }
                        feedComponent.refreshEmptyState()
                        run()
                    }
                }
            }
            11 -> {
                with(first as PostDetailFragment) {
                    // Here the continuation is nullable, and safeInvoke receives it as is. It runs
                    // as soon as refreshPostFromNetwork returns.
                    val runAfterRefreshFromNetwork = second as MNAction?
                    refreshPostFromNetwork()

                    MNCallback.safeInvoke(runAfterRefreshFromNetwork)
                }
            }
            12 -> {
                with(first as PostDetailFragment) {
                    // Kind 12 scrolls the detail fragment to the given comment.
                    scrollToCommentWithId(second as Comment)
                }
            }
            // The pager model is marked idle before the adapter reports that its whole data set
            // has changed.
            13 -> {
                with(first as CommentPagerComponent) {
                    (model as CommentPagerModel).markIdle()
                }
                (second as PostDetailAdapter).notifyDataSetChanged()
            }
            14 -> {
                with(first as PostDetailAdapter) {
                    (second as CommentComponent).apply {
                        with(model as CommentModel) {
                            // Kind 14 points the comment model's action bar click handler at the
                            // detail fragment's touch handler, then marks the model dirty.
                            setOnActionBarClickHandler(postDetailFragment.touchHandler)
                            markDirty()
                        }
                    }
                }
            }
            15 -> {
                (first as ComposerComponentModel).run {
                    (second as PostFragment).apply {
                        // The toast appears only when the draft has an uploaded video asset. The
                        // composer model is marked dirty in either case.
                        if (this@run.draftPost.hasUploadedVideoAsset) {
                            ToastUtil.showDefault(resolveString(R.string.video_processing_toast_message))
                        }
                    }
                    markDirty()
                }
            }
            16 -> {
                with(first as FlexSpaceFragment) {
                    (second as ButtonModel).run {

                        // A joined toast is shown and the views are refreshed for the space. The
                        // button model is then set idle and hidden with gone.
                        ToastUtil.showDefault(R.string.joined)
                        refreshJoinedStatusViews(space)
                        markIdle()
                        gone()
                    }
                }

            }
            // The listener's scope runs a UserJoinedSpaceHandler built from the same listener and
            // the event data, which serves as the coroutine block. first is cast twice, but both
            // casts refer to one object.
            17 -> {
                (first as FlexSpacePusherEventListener).scope.launch(
                    block = UserJoinedSpaceHandler(
                        first as FlexSpacePusherEventListener,
                        second as UserJoinedSpaceEventData
                    )
                )
            }
            // Kind 18 works like kind 17 for new coursework events: a NewCourseworkHandler runs in
            // the courses listener's scope.
            18 -> {
                (first as CoursesPusherEventListener).scope.launch(
                    block = NewCourseworkHandler(
                        first as CoursesPusherEventListener,
                        second as NewCourseworkEventData,
                    )
                )
            }
            19 -> {
                with(first as InviteContactsFragment) {
                    with(second as SearchBarModel) {

                        // The match ignores case and accepts a term found in either the name or
                        // the phone. With term "ANN", a contact named "Joanna" matches.
                        // Locale.ROOT keeps the lowercasing the same on every device locale. An
                        // empty search term matches every contact, because contains("") is true.
                        val newList = ArrayList(contactList.filter { contact ->
                            contact.name.lowercase(
                                Locale.ROOT
                            ).contains(searchTerm.lowercase(Locale.ROOT))
                                    || contact.phone.lowercase(
                                Locale.ROOT
                            ).contains(
                                searchTerm.lowercase(
                                    Locale.ROOT
                                )
                            )
                        })
                        // The count is read before updateSource, because after the update
                        // itemCount could report the new list's size instead.
                        val shownCount = inviteContactsListAdapter.itemCount
                        inviteContactsListAdapter.updateSource(Contacts.create(newList))
                        // The rows shown before are removed and the new ones inserted. With 10
                        // contacts shown and 3 matches, positions 0 to 9 are removed and 0 to 2
                        // inserted.
                        inviteContactsListAdapter.notifyItemRangeRemoved(0, shownCount)
                        inviteContactsListAdapter.notifyItemRangeInserted(0, newList.size)
                    }
                }
            }
            20 -> {

                with(first as ReadyToGoDialog) {
                    with(second as ChimeMeetingData) {

                        // The meeting data is passed to the consumer held in
                        // onJoinLiveBroadcastSelected.value.
                        onJoinLiveBroadcastSelected.value.accept(this)
                    }
                }
            }
            21 -> {

                with(first as ReadyToGoDialog) {
                    with(second as CommandError) {

                        // The command error is passed to the consumer held in onError.value.
                        onError.value.accept(this)
                    }
                }
            }
            22 -> {

                with(first as InviteSpeakerFragment) {
                    with(second as SearchBarModel) {

                        // Kind 22 copies the search bar's term into the member search model.
                        memberSearchModel.setSearchTerm(searchTerm)
                    }
                }


            }
            23 -> {
                with(first as ButtonGutterModel) {
                    with(second as InviteSpeakerFragment) {

                        // The send button is set idle and the screen goes back. The success toast
                        // is pluralised by the number of selected members, so three selected
                        // members pick the plural form for 3.
                        markIdle()
                        FragmentNavigator.handleBackPressed()
                        ToastUtil.showSuccess(
                            MNString.fromPluralStringRes(R.plurals.invite_sent, selectedMembersModel.memberList.size)
                        )
                    }
                }

            }
            24 -> {
                with(first as LiveBroadcastFragment) {
                    with(second as String) {

                        // leaveAction runs before the URL is handled, so the broadcast is left
                        // first.
                        leaveAction.run()
                        UrlUtil.handleUrl(this)
                    }
                }


            }
            25 -> {
                with(first as LiveBroadcastFragment) {
                    with(second as MNAction) {

                        // The permissions container is emptied before the continuation runs.
                        permissionsContainer.clearChildren()
                        run()
                    }
                }
            }
            26 -> {

                with(first as LiveBroadcastFragment) {
                    with(second as ChimeMeetingData) {
                        // The property callback is added before initializeCamera, so changes
                        // raised while the camera initialises reach it. After that, the controls
                        // are updated and the meeting is joined, with true passed each time.
                        onSetupTitle()
                        broadcastModel.addOnPropertyChangedCallback(propertyChangedCallback)
                        broadcastModel.initializeCamera()

                        updateControls(true)
                        joinMeeting(this, true)
                    }
                }

            }
            27 -> {
                // Kind 27 does no work on this thread. It posts a LiveBroadcastRunnable built from
                // the loading model and the fragment.
                AppUtil.runOnUiThread(
                    LiveBroadcastRunnable(
                        first as LiveBroadcastLoadingModel,
                        second as LiveBroadcastFragment
                    )
                )
            }
            28 -> {
                with(first as LiveSpaceParticipantsFragment) {
                    with(second as SearchBarModel) {

                        // Kind 28 sends the search term to the participant presence of the live
                        // space.
                        participantsModel.liveSpace.participantPresence.setSearchTerm(searchTerm)
                    }
                }
            }
            else -> {
                // The element is read when the action runs, not when it is built, so the consumer
                // gets whatever the ref holds at that moment. That is null if nothing was ever
                // assigned.
                val consumer = first as MNConsumer<Any?>
                val ref = second as Ref.ObjectRef<*>
                consumer.accept(ref.element)
            }
        }
    }
}
