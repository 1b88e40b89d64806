/*
 * Marks the given link edit row as failed by setting its error flag and returning its model to
 * idle.
 */
package com.syrino.android.features.profile.screens

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.profile.components.LinkEditComponent
import java.io.Serializable

class LinkEditConsumer(val component: LinkEditComponent, val kind: Int) : MNConsumer<LinkEditComponent>, Serializable {
    /**
     * Acts on the component passed in, not the one held by the constructor.
     */
    override fun acceptThrows(component: LinkEditComponent) {
        component.model.hasError = true
        component.model.markIdle()
    }
}
