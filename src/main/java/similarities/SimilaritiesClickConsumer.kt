/*
 * When kind is 9, it fills the title with what the current user shares with the profile's person,
 * shows the card and hides the button. Any other kind does nothing.
 */
package similarities

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.models.User
import com.syrino.android.features.profile.screens.LegacyProfileFragment
import com.syrino.android.ui.components.*

class SimilaritiesClickConsumer(
    private val kind: Int,
    private val button: ButtonModel,
    private val fragment: LegacyProfileFragment,
    private val title: TextComponent,
    private val card: ContainerComponent
) : MNConsumer<Any?> {
    override fun acceptThrows(t: Any?) {
        if (kind != 9) return
        val me = User.current()
        val person = fragment.person
        // Example: if segment titles match and are non-empty but locations differ, only the
        // segment title appears. If both match, two lines appear. Empty values never count as
        // shared.
        title.model.text = MNString.fromString(listOf(me.segmentTitle to person.segmentTitle, me.location to person.location)
            .filter { (mine, theirs) -> mine.isNotEmpty() && mine == theirs }.joinToString("\n") { it.first })
        title.model.markDirty()
        card.model.show()
        button.gone()
    }
}
