/*
 * Compose profile screen whose state lives in Compose mutableState fields read by PersonScreen, so
 * each assignment triggers recomposition. load fetches the person for the argument id; show turns
 * the result into the person, similarities, follow and events states; follow sends the change and
 * then reloads. createForUser chooses between this screen and the legacy one using a feature flag.
 */
package com.syrino.android.features.profile.screens

import android.os.Bundle
import android.view.*
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.*
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import app.payments.about.ProfileErrorConsumer
import com.syrino.android.app.models.spaces.TransitionalFeatureFlag
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.callbacks.*
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.*
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.data.models.*
import com.syrino.android.features.profile.models.*
import com.syrino.android.ui.compose.components.collapsingtoolbar.rememberCollapsingToolbarLayoutState
import com.syrino.android.ui.dialogs.ViewImageDialog
import com.syrino.android.ui.fragments.MBFragment

class ProfileFragment : MBFragment() {
    /**
     * Read from the arguments on every access, and throws if the fragment has no arguments.
     */
    private val userId get() = requireArguments().getLong(KEY_USER_ID)
    private var personState by mutableStateOf<PersonState>(PersonState.Loading)
    private var supplementalState by mutableStateOf<SupplementalDataState>(SupplementalDataState.Loading)
    /**
     * Before the first result, the empty state's refresh action reruns load.
     */
    private var similaritiesState by mutableStateOf<SimilaritiesState>(SimilaritiesState.Empty(::load))
    private var followState by mutableStateOf<FollowButtonState>(FollowButtonState.Hidden)
    private var refreshing by mutableStateOf(false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply {
            setContent {
                MNTheme {
                    // Toolbar and scroll states are remembered inside composition, so they survive
                    // recomposition.
                    PersonScreen(userId, rememberCollapsingToolbarLayoutState(), personState, supplementalState,
                        similaritiesState, followState, refreshing, rememberScrollState()) {}
                }
            }
        }

    /**
     * Loading starts once, after the Compose view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = load()

    /**
     * Both paths clear refreshing; an error keeps load as its retry.
     */
    private fun load() = NetworkPresenter.getPerson(this, userId, MNConsumer(::show), MNConsumer {
        refreshing = false
        personState = PersonState.Error(it, ::load)
    })

    private fun show(person: Person) {
        refreshing = false
        // Tapping the avatar opens an image dialog for this person's avatar URL.
        personState = PersonState.Success(person) { FragmentNavigator.showDialog(ViewImageDialog.createUsingUrl(person.avatarUrl)) }
        // An empty similar-members list becomes Empty, with load as its refresh action.
        similaritiesState = person.similarMembersList.let { if (it.isEmpty()) SimilaritiesState.Empty(::load) else SimilaritiesState.Success(it) }
        // The viewer's own profile hides the follow button; otherwise the current user's followed
        // set picks Following or NotFollowing.
        followState = when {
            person.isCurrentUser -> FollowButtonState.Hidden
            User.current().hasFollowedMember(person.id) -> FollowButtonState.Following { follow(false) }
            else -> FollowButtonState.NotFollowing { follow(true) }
        }
        supplementalState = SupplementalDataState.Success(person.eventsList) { MemberEventsListFragment.createForMember(person).show() }
    }

    /**
     * Dims the screen; on success the current user is refreshed and then the person is reloaded.
     * On failure refreshing is cleared and the error is reported with code 22 for follow or 21 for
     * unfollow.
     */
    private fun follow(follow: Boolean) {
        refreshing = true
        NetworkPresenter.followMember(this, userId, follow, MNAction { User.current().refresh(MNAction(::load), ProfileErrorConsumer(20)) },
            MNConsumer { refreshing = false; ProfileErrorConsumer(if (follow) 22 else 21).accept(it) })
    }

    companion object {
        const val KEY_USER_ID = "user_id"

        /**
         * Both screen types get the same bundle under KEY_USER_ID, which LegacyProfileFragment
         * also reads.
         */
        fun createForUser(userId: Long) = (if (Network.current().isFeatureFlagEnabled(TransitionalFeatureFlag.NEW_PROFILE)) ProfileFragment()
            else LegacyProfileFragment()).apply { arguments = bundleOf(KEY_USER_ID to userId) }
    }
}
