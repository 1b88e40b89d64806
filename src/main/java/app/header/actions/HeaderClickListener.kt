/*
 * Forwards a click on a header element to the matching callback on the component, passing the
 * component itself; listenerType picks the callback.
 */
package app.header.actions

import android.view.View
import com.syrino.android.ui.components.headers.DynamicTitleHeaderComponent

class HeaderClickListener(
    val component: DynamicTitleHeaderComponent,
    val listenerType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (listenerType) {
            TYPE_BAR_LEFT -> component.onBarLeftClick.accept(component)
            TYPE_BAR_RIGHT -> component.onBarRightClick.accept(component)
            // Avatar and cover photo callbacks may be null, and then the click does nothing; the
            // bar callbacks are called without a null check.
            TYPE_AVATAR -> component.onAvatarClick?.accept(component)
            else -> component.onCoverPhotoClick?.accept(component)
        }
    }

    companion object {
        private const val TYPE_BAR_LEFT = 0
        private const val TYPE_BAR_RIGHT = 1
        private const val TYPE_AVATAR = 2
    }
}
