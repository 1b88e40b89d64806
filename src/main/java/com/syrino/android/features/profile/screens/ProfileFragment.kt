package com.syrino.android.features.profile.screens

import android.os.Bundle
import android.view.*
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.*
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import com.syrino.android.app.callbacks.*
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.*
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.data.models.*
import com.syrino.android.features.profile.models.*
import com.syrino.android.ui.compose.components.collapsingtoolbar.rememberCollapsingToolbarLayoutState
import com.syrino.android.ui.dialogs.ViewImageDialog
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.utils.DialogHelper

class ProfileFragment : MBFragment() {
    private val userId get() = requireArguments().getLong(KEY_USER_ID)
    private var personState by mutableStateOf<PersonState>(PersonState.Loading)
    private var supplementalState by mutableStateOf<SupplementalDataState>(SupplementalDataState.Loading)
    private var similaritiesState by mutableStateOf<SimilaritiesState>(SimilaritiesState.Empty(::load))
    private var followState by mutableStateOf<FollowButtonState>(FollowButtonState.Hidden)
    private var refreshing by mutableStateOf(false)
    private val onFailure = MNConsumer<CommandError> {
        refreshing = false
        DialogHelper.showErrorDialog(it)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply {
            setContent {
                MNTheme {
                    PersonScreen(userId, rememberCollapsingToolbarLayoutState(), personState, supplementalState,
                        similaritiesState, followState, refreshing, rememberScrollState(), ::onEvent)
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = load()

    private fun load() = NetworkPresenter.getPerson(this, userId, MNConsumer(::show), MNConsumer {
        refreshing = false
        personState = PersonState.Error(it, ::load)
    })

    private fun show(person: Person) {
        refreshing = false
        personState = PersonState.Success(person) { FragmentNavigator.showDialog(ViewImageDialog.createUsingUrl(person.avatarUrl)) }
        similaritiesState = person.similarMembersList.let { if (it.isEmpty()) SimilaritiesState.Empty(::load) else SimilaritiesState.Success(it) }
        followState = when {
            person.isCurrentUser -> FollowButtonState.Hidden
            User.current().hasFollowedMember(person.id) -> FollowButtonState.Following { follow(false) }
            else -> FollowButtonState.NotFollowing { follow(true) }
        }
        supplementalState = SupplementalDataState.Success(person.eventsList) { MemberEventsListFragment.createForMember(person).show() }
    }

    private fun follow(follow: Boolean) {
        refreshing = true
        NetworkPresenter.followMember(this, userId, follow, MNAction { User.current().refresh(MNAction(::load), onFailure) }, onFailure)
    }

    private fun onEvent(event: PersonScreenEvent) = when (event) {
        PersonScreenEvent.Back -> FragmentNavigator.handleBackPressed()
        is PersonScreenEvent.OpenMember -> createForUser(event.id).show()
    }

    companion object {
        private const val KEY_USER_ID = "user_id"

        fun createForUser(userId: Long) = ProfileFragment().apply { arguments = bundleOf(KEY_USER_ID to userId) }
    }
}
