/*
 * Compose profile screen driven only by the state objects passed in: a toolbar row, then a
 * scrolling column with the person, the follow action, the events link and similar members. Each
 * state carries its own callbacks, such as retry or follow. The scroll position drives the
 * toolbar's collapsed fraction, which fades the person's name into the toolbar.
 */
package com.syrino.android.features.profile.screens

import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.shape.*
import androidx.compose.runtime.*
import androidx.compose.ui.*
import androidx.compose.ui.draw.*
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.*
import com.syrino.android.R
import com.syrino.android.app.models.images.UrlImage
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.data.constants.*
import com.syrino.android.data.models.Person
import com.syrino.android.features.profile.models.*
import com.syrino.android.ui.compose.components.avatar.*
import com.syrino.android.ui.compose.components.avatar.single.SingleAvatarIndicator
import com.syrino.android.ui.compose.components.collapsingtoolbar.CollapsingToolbarLayoutState
import com.syrino.android.ui.compose.components.image.*
import com.syrino.android.ui.compose.components.text.*

private val HEADER_HEIGHT = 160.dp

@Composable
fun PersonScreen(
    id: Long,
    toolbarState: CollapsingToolbarLayoutState,
    personState: PersonState,
    supplementalDataState: SupplementalDataState,
    similaritiesState: SimilaritiesState,
    followButtonState: FollowButtonState,
    isRefreshing: Boolean,
    scrollState: ScrollState,
    eventHandler: (PersonScreenEvent) -> Unit,
) {
    // Converts the 160dp header height to pixels for the current density.
    val headerPx = with(LocalDensity.current) { HEADER_HEIGHT.toPx() }
    // Returns to the top whenever the id changes, so a newly shown person starts unscrolled.
    LaunchedEffect(id) { scrollState.scrollTo(0) }
    LaunchedEffect(scrollState) {
        // For example, at density 2 the header is 320px: a 160px scroll gives 0.5, and 640px is
        // capped at 1.
        snapshotFlow { scrollState.value }.collect { toolbarState.collapsedFraction = (it / headerPx).coerceAtMost(1f) }
    }
    // Null unless loaded; used to gate the toolbar name, the invite action and the similarities
    // section.
    val person = (personState as? PersonState.Success)?.person
    // The whole screen dims to half opacity while a refresh runs.
    Column(Modifier.fillMaxSize().alpha(if (isRefreshing) 0.5f else 1f)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            MirrorComposable({ BackOrCloseButtonRowContent() }, Modifier)
            // The name's alpha equals the collapsed fraction, so it is invisible at the top and
            // fully shown once the header has scrolled away.
            if (person != null) Label(MNString.fromString(person.fullName), Modifier.alpha(toolbarState.collapsedFraction))
        }
        Column(
            Modifier.verticalScroll(scrollState).padding(MNTheme.spaces.spacing200),
            verticalArrangement = Arrangement.spacedBy(MNTheme.spaces.spacing150),
        ) {
            when (personState) {
                // Loading shows a label, Error shows the message with a retry action, and Success
                // shows the header.
                PersonState.Loading -> Label(MNString.fromStringRes(R.string.loading))
                is PersonState.Error -> Failure(personState.throwable, personState.onRetry)
                is PersonState.Success -> Header(personState.person, personState.onAvatarClick)
            }
            when (followButtonState) {
                // With the follow button hidden, the invite action appears only on the viewer's
                // own loaded profile.
                FollowButtonState.Hidden -> if (person?.isCurrentUser == true) Action(R.string.invite_members, ShowInviteDialogAction)
                is FollowButtonState.Following -> Action(R.string.following, followButtonState.onUnfollow)
                is FollowButtonState.NotFollowing -> Action(R.string.follow, followButtonState.onFollow)
            }
            when (supplementalDataState) {
                // Nothing is shown while supplemental data loads.
                SupplementalDataState.Loading -> {}
                is SupplementalDataState.Error -> Failure(supplementalDataState.throwable, supplementalDataState.onRetry)
                is SupplementalDataState.Success -> if (supplementalDataState.events.isNotEmpty()) {
                    Action(R.string.see_events, supplementalDataState.onShowEvents)
                }
            }
            // Similar members are shown only after the person has loaded.
            if (person != null) when (similaritiesState) {
                is SimilaritiesState.Empty -> {
                    Label(MNString.fromStringRes(R.string.no_similar_members))
                    Action(R.string.refresh, similaritiesState.onRefresh)
                }
                is SimilaritiesState.Success -> {
                    Label(MNString.fromStringRes(R.string.similar_members))
                    similaritiesState.members.forEach {
                        // Each similar member's name is its own clickable label.
                        Label(MNString.fromString(it.fullName), Modifier.clickable(onClick = ShowProfileAction(it)))
                    }
                }
            }
        }
    }
}

@Composable
private fun Header(person: Person, onAvatarClick: () -> Unit) {
    Column(Modifier.padding(bottom = MNTheme.spaces.spacing150), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // Initials take the first character of each space-separated part, so "Ada Lovelace" gives
        // "AL"; empty parts from repeated spaces add nothing.
        AvatarComponent(AvatarModel(emptyList(), person.followers, ImageModel(UrlImage(person.avatarUrl, ImageScale.FIT, AspectRatio.SQUARE, MNString.fromString(person.fullName))),
            SingleAvatarIndicator.None, person.fullName.split(" ").joinToString("") { it.take(1) }), AvatarSize.LARGE, Modifier.clip(CircleShape).clickable(onClick = onAvatarClick))
        TextComponent(TextModel(MNString.fromString(person.fullName)), style = MNTheme.newTypography.labelLarge.copy(fontSize = 22.sp, fontWeight = FontWeight.Bold))
        // Segment, bio and location are shown in that order, and empty ones are skipped.
        listOf(person.segmentTitle, person.miniBio, person.location).filter { it.isNotEmpty() }.forEach { Label(MNString.fromString(it)) }
    }
}

@Composable
private fun Failure(throwable: Throwable, onRetry: () -> Unit) {
    // A throwable with no message shows an empty label above the retry action.
    Label(MNString.fromString(throwable.message ?: ""))
    Action(R.string.retry, onRetry)
}

@Composable
private fun Label(text: MNString, modifier: Modifier = Modifier) = TextComponent(TextModel(text), modifier)

@Composable
private fun Action(text: Int, onClick: () -> Unit) {
    val colors = MNTheme.colors.theme
    // The padding sits inside clickable, so the whole padded pill responds to taps, drawn in the
    // theme's button colors.
    TextComponent(
        TextModel(MNString.fromStringRes(text), colors.onButtonColor),
        Modifier.clip(RoundedCornerShape(8.dp)).background(colors.buttonColor).clickable(onClick = onClick).padding(12.dp, 8.dp),
    )
}
