package com.syrino.android.ui.compose.components.badgebar

import com.syrino.android.ui.compose.components.avatar.single.SingleAvatarModel
import com.syrino.android.ui.compose.components.text.TextModel

/** One badge of a bar: the id of what it stands for and its avatar. */
data class BadgeBarItemModel(val id: Long?, val avatar: SingleAvatarModel)

/** A titled row of badges, with a "more" entry when [moreVisible]. */
data class BadgeBarModel(val title: TextModel, val items: List<BadgeBarItemModel>, val moreVisible: Boolean)
