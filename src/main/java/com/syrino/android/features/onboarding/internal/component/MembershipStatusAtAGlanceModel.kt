/*
 * State for the status component: text that defaults to empty, and an optional click handler.
 */
package com.syrino.android.features.onboarding.internal.component

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class MembershipStatusAtAGlanceModel : BaseComponentModel() {
    var statusText: MNString = MNString.EMPTY

    /**
     * The JVM accessors are renamed, so Java callers use getStatusClickHandler and
     * setStatusClickHandler.
     */
    @get:JvmName("getStatusClickHandler")
    @set:JvmName("setStatusClickHandler")
    var onClickHandler: MNConsumer<Any>? = null
}
