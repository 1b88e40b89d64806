package com.syrino.android.ui.components

import com.syrino.android.models.view.BadgeModel
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** Model of a [ViewComponent]: the common component state. */
class ViewComponentModel : BaseComponentModel()

/** A navigation row's button, busy while its screen loads. */
class NavigationButtonModel : BaseComponentModel()

/** State of a switch (toggle). */
class SwitchModel : BaseComponentModel() {
    var isOn = false
        private set

    fun setToggled(toggled: Boolean) {
        isOn = toggled
        markDirty()
    }
}

/** State of a link. */
class LinkModel : BaseComponentModel()

/** State of a price row. */
class PriceModel : BaseComponentModel()

/** State of an in-screen toast. */
class ToastModel : BaseComponentModel()

/** State of a list of badges. */
class BadgeListModel : BaseComponentModel() {
    val badges = ArrayList<BadgeModel>()

    fun setBadges(badges: List<BadgeModel>) {
        this.badges.clear()
        this.badges += badges
        markDirty()
    }
}
