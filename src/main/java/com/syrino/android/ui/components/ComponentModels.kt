/*
 * Declares component models, most of which carry no state. SwitchModel and BadgeListModel call
 * markDirty after each change.
 */
package com.syrino.android.ui.components

import com.syrino.android.models.view.BadgeModel
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class ViewComponentModel : BaseComponentModel()

class NavigationButtonModel : BaseComponentModel()

class SwitchModel : BaseComponentModel() {
    var isOn = false
        private set

    fun setToggled(toggled: Boolean) {
        isOn = toggled
        markDirty()
    }
}

class LinkModel : BaseComponentModel()

class PriceModel : BaseComponentModel()

class ToastModel : BaseComponentModel()

class BadgeListModel : BaseComponentModel() {
    val badges = ArrayList<BadgeModel>()

    fun setBadges(badges: List<BadgeModel>) {
        // The contents are copied into the model's own list, so later changes to the caller's list
        // are not seen.
        this.badges.clear()
        this.badges += badges
        markDirty()
    }
}
