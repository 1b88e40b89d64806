package com.syrino.android.features.profile.screens

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.data.models.Person
import com.syrino.android.features.profile.models.FollowButtonState
import com.syrino.android.features.profile.models.PersonScreenEvent
import com.syrino.android.features.profile.models.PersonState
import com.syrino.android.features.profile.models.SimilaritiesState
import com.syrino.android.features.profile.models.SupplementalDataState
import com.syrino.android.ui.compose.components.collapsingtoolbar.CollapsingToolbarLayoutState
import com.syrino.android.ui.compose.components.iconbutton.IconButtonComponent
import com.syrino.android.ui.compose.components.iconbutton.IconButtonModel
import com.syrino.android.ui.compose.components.iconbutton.IconButtonSize
import com.syrino.android.ui.compose.components.iconbutton.IconButtonStyle
import com.syrino.android.ui.compose.components.image.ImageComponent
import com.syrino.android.ui.compose.components.image.ImageModel
import com.syrino.android.ui.compose.components.text.TextComponent
import com.syrino.android.ui.compose.components.text.TextModel

private val HEADER_HEIGHT = 160.dp

/**
 * A member's profile: a back bar whose name fades in as the header scrolls away, then the member,
 * the follow button, the member's events and similar members. [isRefreshing] dims it while a change reloads.
 */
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
    val headerPx = with(LocalDensity.current) { HEADER_HEIGHT.toPx() }
    LaunchedEffect(id) { scrollState.scrollTo(0) }
    LaunchedEffect(scrollState) {
        snapshotFlow { scrollState.value }.collect { toolbarState.collapsedFraction = (it / headerPx).coerceAtMost(1f) }
    }
    val person = (personState as? PersonState.Success)?.person
    Column(Modifier.fillMaxSize().alpha(if (isRefreshing) 0.5f else 1f)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Mirror({
                IconButtonComponent(IconButtonModel(R.drawable.arrow_back_24, MNString.fromStringRes(R.string.go_back),
                    IconButtonSize.Small, IconButtonStyle.Default) { eventHandler(PersonScreenEvent.Back) })
            }, Modifier)
            if (person != null) Label(MNString.fromString(person.fullName), Modifier.alpha(toolbarState.collapsedFraction))
        }
        Column(
            Modifier.verticalScroll(scrollState).padding(MNTheme.spaces.spacing200),
            verticalArrangement = Arrangement.spacedBy(MNTheme.spaces.spacing150),
        ) {
            when (personState) {
                PersonState.Loading -> Label(MNString.fromStringRes(R.string.loading))
                is PersonState.Error -> Failure(personState.throwable, personState.onRetry)
                is PersonState.Success -> Header(personState.person, personState.onAvatarClick)
            }
            when (followButtonState) {
                FollowButtonState.Hidden -> {}
                is FollowButtonState.Following -> Action(R.string.following, followButtonState.onUnfollow)
                is FollowButtonState.NotFollowing -> Action(R.string.follow, followButtonState.onFollow)
            }
            when (supplementalDataState) {
                SupplementalDataState.Loading -> {}
                is SupplementalDataState.Error -> Failure(supplementalDataState.throwable, supplementalDataState.onRetry)
                is SupplementalDataState.Success -> if (supplementalDataState.events.isNotEmpty()) {
                    Action(R.string.see_events, supplementalDataState.onShowEvents)
                }
            }
            if (person != null) when (similaritiesState) {
                is SimilaritiesState.Empty -> {
                    Label(MNString.fromStringRes(R.string.no_similar_members))
                    Action(R.string.refresh, similaritiesState.onRefresh)
                }
                is SimilaritiesState.Success -> {
                    Label(MNString.fromStringRes(R.string.similar_members))
                    similaritiesState.members.forEach {
                        Label(MNString.fromString(it.fullName), Modifier.clickable { eventHandler(PersonScreenEvent.OpenMember(it.id)) })
                    }
                }
            }
        }
    }
}

@Composable
private fun Header(person: Person, onAvatarClick: () -> Unit) {
    Column(Modifier.padding(bottom = MNTheme.spaces.spacing150), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        ImageComponent(ImageModel.simpleAvatarImageModel(person.avatarUrl), 96.dp, Modifier.clip(CircleShape).clickable(onClick = onAvatarClick))
        TextComponent(TextModel(MNString.fromString(person.fullName)), style = MNTheme.newTypography.labelLarge.copy(fontSize = 22.sp, fontWeight = FontWeight.Bold))
        listOf(person.segmentTitle, person.miniBio, person.location).filter { it.isNotEmpty() }.forEach { Label(MNString.fromString(it)) }
        Label(MNString.fromStringRes(R.string.follow_counts, person.followers, person.following))
    }
}

@Composable
private fun Failure(throwable: Throwable, onRetry: () -> Unit) {
    Label(MNString.fromString(throwable.message ?: ""))
    Action(R.string.retry, onRetry)
}

@Composable
private fun Label(text: MNString, modifier: Modifier = Modifier) = TextComponent(TextModel(text), modifier)

@Composable
private fun Action(text: Int, onClick: () -> Unit) {
    val colors = MNTheme.colors.theme
    TextComponent(
        TextModel(MNString.fromStringRes(text), colors.onButtonColor),
        Modifier.clip(RoundedCornerShape(8.dp)).background(colors.buttonColor).clickable(onClick = onClick).padding(12.dp, 8.dp),
    )
}
