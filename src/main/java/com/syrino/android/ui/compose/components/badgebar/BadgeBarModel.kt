/*
 * Immutable data for a badge bar: a title, avatar items with optional ids, and a moreVisible flag.
 */
package com.syrino.android.ui.compose.components.badgebar

import com.syrino.android.ui.compose.components.avatar.single.SingleAvatarModel
import com.syrino.android.ui.compose.components.text.TextModel

data class BadgeBarItemModel(val id: Long?, val avatar: SingleAvatarModel)

data class BadgeBarModel(val title: TextModel, val items: List<BadgeBarItemModel>, val moreVisible: Boolean)
