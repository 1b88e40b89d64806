/*
 * Handles a failed link resolution. It logs the command error as a Timber warning, then hands the
 * link edit component back to the link edit consumer.
 */
package app.links.failure

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.profile.components.LinkEditComponent
import com.syrino.android.features.profile.screens.LinkEditConsumer
import java.io.Serializable
import timber.log.Timber

class LinkResolveFailureConsumer(val consumer: LinkEditConsumer, val component: LinkEditComponent, val kind: Int) :
    MNConsumer<CommandError>, Serializable {
    override fun acceptThrows(error: CommandError) {
        Timber.w(error)
        consumer.accept(component)
    }
}
