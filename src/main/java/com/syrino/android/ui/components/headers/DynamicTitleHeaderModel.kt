/*
 * Plain holder for a header's title, context string, two optional badges, avatar and cover photo
 * URLs, and an optional fragment.
 */
package com.syrino.android.ui.components.headers

import com.syrino.android.app.models.strings.MNString
import com.syrino.android.models.view.BadgeModel
import com.syrino.android.ui.components.todo.base.BaseComponentModel
import com.syrino.android.ui.fragments.MBFragment

class DynamicTitleHeaderModel(val fragment: MBFragment? = null) : BaseComponentModel() {
    var title = ""
    var context: MNString = MNString.EMPTY
    var topBadge: BadgeModel? = null
    var bottomBadge: BadgeModel? = null
    var avatarUrl: String? = null
    var coverPhotoUrl: String? = null

    /**
     * Identity check: only the MNString.EMPTY instance itself counts as missing, and any other
     * MNString counts as context.
     */
    fun hasContext() = context !== MNString.EMPTY

    fun hasFragment() = fragment != null
}
