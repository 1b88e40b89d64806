package com.syrino.android.features.profile.models

import com.syrino.android.data.json.PersonThinData
import com.syrino.android.data.models.Event
import com.syrino.android.data.models.Person

/** The loaded member of the profile screen. */
sealed interface PersonState {
    data object Loading : PersonState
    class Success(val person: Person, val onAvatarClick: () -> Unit) : PersonState
    class Error(val throwable: Throwable, val onRetry: () -> Unit) : PersonState
}

/** The member's events, loaded after the member. */
sealed interface SupplementalDataState {
    data object Loading : SupplementalDataState
    class Success(val events: List<Event>, val onShowEvents: () -> Unit) : SupplementalDataState
    class Error(val throwable: Throwable, val onRetry: () -> Unit) : SupplementalDataState
}

/** Members like this one. */
sealed interface SimilaritiesState {
    class Success(val members: List<PersonThinData>) : SimilaritiesState
    class Empty(val onRefresh: () -> Unit) : SimilaritiesState
}

/** The follow button; Hidden on one's own profile. */
sealed interface FollowButtonState {
    data object Hidden : FollowButtonState
    class Following(val onUnfollow: () -> Unit) : FollowButtonState
    class NotFollowing(val onFollow: () -> Unit) : FollowButtonState
}

/** What the profile screen asks its host to do. */
sealed interface PersonScreenEvent {
    data object Back : PersonScreenEvent
    class OpenMember(val id: Long) : PersonScreenEvent
}
