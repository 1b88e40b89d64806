package app.links.success

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.profile.components.LinkEditComponent
import java.io.Serializable

/** Kind 26: the personal link of [component] resolved to a URL, which it now shows. */
class LinkResolveSuccessConsumer(val component: LinkEditComponent, val kind: Int) : MNConsumer<String>, Serializable {
    override fun acceptThrows(url: String) {
        component.model.resolvedLink = url
        component.model.markIdle()
    }
}
