package com.syrino.android.features.profile.screens

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.profile.components.LinkEditComponent
import java.io.Serializable

/** Kind 0: the link in the component handed over cannot be used; its row shows the error. */
class LinkEditConsumer(val component: LinkEditComponent, val kind: Int) : MNConsumer<LinkEditComponent>, Serializable {
    override fun acceptThrows(component: LinkEditComponent) {
        component.model.hasError = true
        component.model.markIdle()
    }
}
