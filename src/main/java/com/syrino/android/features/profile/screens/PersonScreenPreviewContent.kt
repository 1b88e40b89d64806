/*
 * Builds a PersonScreen from fixed sample data: a first argument of 1L, a loaded previewPerson,
 * supplemental data in the error state built from a bare Throwable, empty similarities and a
 * follow button in the not-following state. Each state carries its own preview callback object.
 * The collapsing toolbar and scroll states are created with their remember functions, so they
 * survive recomposition as they would on a live screen.
 */
package com.syrino.android.features.profile.screens

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import com.syrino.android.features.profile.models.FollowButtonState
import com.syrino.android.features.profile.models.PersonState
import com.syrino.android.features.profile.models.SimilaritiesState
import com.syrino.android.features.profile.models.SupplementalDataState
import com.syrino.android.ui.compose.components.collapsingtoolbar.rememberCollapsingToolbarLayoutState

@Composable
private fun PersonScreenPreviewContent() {
    PersonScreen(
        1L,
        rememberCollapsingToolbarLayoutState(),
        PersonState.Success(
            previewPerson,
            SuccessStatePreviewCallback
        ),
        SupplementalDataState.Error(
            Throwable(),
            ErrorStatePreviewCallback
        ),
        SimilaritiesState.Empty(
            EmptySimilaritiesPreviewCallback
        ),
        FollowButtonState.NotFollowing(
            NotFollowingPreviewCallback
        ),
        false,
        rememberScrollState(),
        PreviewEventHandler
    )
}
