package com.syrino.android.features.onboarding.internal.component

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** State of a [MembershipStatusAtAGlanceComponent]: the status line and what a tap on it does. */
class MembershipStatusAtAGlanceModel : BaseComponentModel() {
    var statusText: MNString = MNString.EMPTY

    /** Gets this model on a tap (the base's click handler takes only a ClickHandler). */
    @get:JvmName("getStatusClickHandler")
    @set:JvmName("setStatusClickHandler")
    var onClickHandler: MNConsumer<Any>? = null
}
