/*
 * Binds one part of a dynamic title header from its component's model onto a view that arrives
 * untyped. bindingType is fixed at construction and picks the binder. invoke casts the view to the
 * class that binder expects, so a view of another class throws ClassCastException. Each binder
 * reads component.model, and the title binder also reads component.themeContext.
 */
package app.header.actions

import com.syrino.android.R
import com.syrino.android.extensions.alterPadding
import com.syrino.android.extensions.alterPaddingRes
import com.syrino.android.extensions.resolveDimen
import com.syrino.android.ui.components.headers.DynamicTitleHeaderComponent
import com.syrino.android.ui.views.AsyncCircularImageView
import com.syrino.android.ui.views.BadgeView
import com.syrino.android.ui.views.CustomTextView

class HeaderBindingLambda(
    val component: DynamicTitleHeaderComponent,
    val bindingType: Int
) : (Any) -> Unit {
    /**
     * Binding codes 0 to 4 are named here; any other value binds the context line.
     */
    companion object {
        private const val BIND_BOTTOM_BADGE = 0
        private const val BIND_TOP_BADGE = 1
        private const val BIND_AVATAR = 2
        private const val BIND_TITLE = 3
        private const val BIND_EXPANDED_TITLE = 4
    }

    override fun invoke(anyView: Any) {
        when (bindingType) {
            BIND_BOTTOM_BADGE -> bindBadge(anyView as BadgeView)
            BIND_TOP_BADGE -> bindBadge(anyView as BadgeView)
            BIND_AVATAR -> bindAvatar(anyView as AsyncCircularImageView)
            BIND_TITLE -> bindTitle(anyView as CustomTextView)
            BIND_EXPANDED_TITLE -> bindExpandedTitle(anyView as CustomTextView)
            else -> bindContext(anyView as CustomTextView)
        }
    }

    private fun bindTitle(textView: CustomTextView) {
        textView.setText(component.model.title)
        textView.setTextColor(component.themeContext.textOnHeaderColor)
        // The collapsed title starts hidden; HeaderScrollListener sets its alpha from the scroll
        // fraction afterwards.
        textView.alpha = 0f
    }

    private fun bindExpandedTitle(textView: CustomTextView) = textView.apply {
        setText(component.model.title)
        // Without a context line below, the title gets extra bottom room
        if (component.model.hasContext()) {
            alterPadding(top = 0)
        } else {
            alterPaddingRes(top = R.dimen.pixel_10dp)
        }
    }

    private fun bindContext(textView: CustomTextView) {
        textView.setText(component.model.context.withUpperCase())
    }

    /**
     * Checks bindingType a second time: code 0 gets bottomBadge and every other code gets
     * topBadge. invoke only routes codes 0 and 1 here.
     */
    private fun bindBadge(badgeView: BadgeView) = when (bindingType) {
        BIND_BOTTOM_BADGE -> { //bottom
            badgeView.setBadgeModel(component.model.bottomBadge)
        }
        else -> {
            badgeView.setBadgeModel(component.model.topBadge)
        }
    }

    private fun bindAvatar(avatar: AsyncCircularImageView) {
        avatar.load(component.model.avatarUrl)
        // resolveDimen gives the 3dp resource in pixels as an Int, which is converted to a float
        // for elevation.
        avatar.elevation = avatar.resolveDimen(R.dimen.pixel_3dp).toFloat()
    }
}
