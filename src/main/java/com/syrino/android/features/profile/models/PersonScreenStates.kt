/*
 * UI state types for the person screen, each a closed set. Person and supplemental data each load,
 * succeed, or fail with a retry. Similarities are a member list, or empty with a refresh. The
 * follow button is hidden, or offers follow or unfollow.
 */
package com.syrino.android.features.profile.models

import com.syrino.android.data.json.PersonThinData
import com.syrino.android.data.models.Event
import com.syrino.android.data.models.Person

sealed interface PersonState {
    data object Loading : PersonState
    /**
     * Callbacks travel inside the state, so the UI can invoke them straight from what it renders.
     */
    class Success(val person: Person, val onAvatarClick: () -> Unit) : PersonState
    class Error(val throwable: Throwable, val onRetry: () -> Unit) : PersonState
}

sealed interface SupplementalDataState {
    data object Loading : SupplementalDataState
    class Success(val events: List<Event>, val onShowEvents: () -> Unit) : SupplementalDataState
    class Error(val throwable: Throwable, val onRetry: () -> Unit) : SupplementalDataState
}

sealed interface SimilaritiesState {
    class Success(val members: List<PersonThinData>) : SimilaritiesState
    class Empty(val onRefresh: () -> Unit) : SimilaritiesState
}

sealed interface FollowButtonState {
    data object Hidden : FollowButtonState
    class Following(val onUnfollow: () -> Unit) : FollowButtonState
    class NotFollowing(val onFollow: () -> Unit) : FollowButtonState
}

sealed interface PersonScreenEvent
