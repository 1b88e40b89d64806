/*
 * Stores a resolved URL on the link edit component's model, then marks that model idle.
 */
package app.links.success

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.profile.components.LinkEditComponent
import java.io.Serializable

class LinkResolveSuccessConsumer(val component: LinkEditComponent, val kind: Int) : MNConsumer<String>, Serializable {
    override fun acceptThrows(url: String) {
        component.model.resolvedLink = url
        component.model.markIdle()
    }
}
