package com.syrino.android.models.view

import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** A badge (chip) shown on a profile or a header. */
class BadgeModel : BaseComponentModel() {
    /** What the badge stands for, such as a member id. */
    var tag: Any? = null
    var title = ""
}
