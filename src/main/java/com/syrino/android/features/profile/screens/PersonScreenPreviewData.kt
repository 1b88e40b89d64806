/*
 * Fixed sample data for Compose previews of the profile screen: one person plus callbacks that do
 * nothing.
 */
package com.syrino.android.features.profile.screens

import com.syrino.android.data.models.Person
import com.syrino.android.features.profile.models.PersonScreenEvent
import org.json.JSONObject

/**
 * The Person is built from a JSONObject, so the sample values are given under the JSON keys it
 * reads.
 */
internal val previewPerson = Person(
    JSONObject().put("id", 1).put("first_name", "Ada").put("last_name", "Lovelace")
        .put("segment_title", "Developers").put("mini_bio", "Builds looms that compute.").put("followers", 2)
)
/**
 * Each preview callback reuses the same EmptyUnitAction.
 */
internal val SuccessStatePreviewCallback: () -> Unit = EmptyUnitAction
internal val ErrorStatePreviewCallback: () -> Unit = EmptyUnitAction
internal val EmptySimilaritiesPreviewCallback: () -> Unit = EmptyUnitAction
internal val NotFollowingPreviewCallback: () -> Unit = EmptyUnitAction
/**
 * Ignores every event.
 */
internal val PreviewEventHandler: (PersonScreenEvent) -> Unit = {}
