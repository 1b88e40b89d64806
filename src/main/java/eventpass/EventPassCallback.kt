/*
 * Hands a received URL to UrlUtil, then runs onComplete. If handling the URL throws, onComplete
 * does not run.
 */
package eventpass

import com.syrino.android.app.callbacks.*
import com.syrino.android.features.feed.components.events.EventInfoComposite
import com.syrino.android.models.utils.UrlUtil

class EventPassCallback(val composite: EventInfoComposite, val onComplete: MNAction, val kind: Int) : MNConsumer<String> {
    override fun acceptThrows(url: String) {
        UrlUtil.handleUrl(url)
        onComplete.run()
    }
}
