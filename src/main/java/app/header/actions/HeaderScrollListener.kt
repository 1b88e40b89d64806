/*
 * Animates the header between expanded and collapsed as the AppBarLayout scrolls. Each offset
 * becomes the fraction of the scroll range still visible: 1 when fully expanded and 0 when fully
 * collapsed. That fraction drives alphas, heights, the avatar margin and the bar background.
 * lastFraction lets a repeated fraction skip everything except the collapsed title's alpha.
 */
package app.header.actions

import android.view.ViewGroup
import com.google.android.material.appbar.AppBarLayout
import com.syrino.android.R
import com.syrino.android.extensions.ColorPainter
import com.syrino.android.extensions.resolveDimen
import com.syrino.android.presenters.utils.MathUtil
import com.syrino.android.ui.components.headers.DynamicTitleHeaderComponent
import kotlin.math.abs

class HeaderScrollListener(val component: DynamicTitleHeaderComponent) : AppBarLayout.OnOffsetChangedListener {
    val dividerMaxHeight: Int = component.rootView.resolveDimen(R.dimen.pixel_5dp)
    val avatarOffset: Int = component.rootView.resolveDimen(R.dimen.pixel_40dp)
    val collapseThreshold = 0.33f
    /**
     * Both heights are read once, when the listener is built, so the views must already be laid
     * out; a height of 0 would scale to 0 at every fraction.
     */
    val expandedContextHeight = component.binding.expandedContext.height.toFloat()
    val expandedTitleHeight = component.binding.expandedTitle.height.toFloat()
    /**
     * Starts at 1, so a first callback at full expansion takes the short path.
     */
    var lastFraction = 1f

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // verticalOffset runs from 0 down to minus totalScrollRange; with a range of 200 and an
        // offset of -150, the fraction is 50 / 200 = 0.25.
        val totalScrollRange = appBarLayout.totalScrollRange
        // transform to ratio of the cover photo title bar
        val visibleTitleBarFraction = (abs(verticalOffset + totalScrollRange.toFloat()))
            .div(totalScrollRange.toFloat())

        // If there's no change, only set the alpha and avoid the heavy listener load
        if (visibleTitleBarFraction == lastFraction) {
            // 1 - 10f makes the collapsed title opaque at 0 and transparent from 0.1 upward; for
            // example, 0.05 gives 0.5.
            val titleAlpha = 1 - (10 * visibleTitleBarFraction)
            component.binding.title.alpha = titleAlpha // On Header Title
            return
        }

        val titleBarLayout = component.binding.barLayout
        when (component.backgroundStyle) {
            0 -> {
                // Below a third of the range (0.25 in the example) the bar counts as collapsed;
                // backgroundStyle values other than 0 and 1 leave the background untouched.
                if (visibleTitleBarFraction < collapseThreshold) {
                    titleBarLayout.background = null
                } else {
                    titleBarLayout.setBackgroundResource(R.drawable.gradient_title_bar_overlay)
                }
            }
            1 -> {
                if (visibleTitleBarFraction < collapseThreshold) {
                    titleBarLayout.setBackgroundResource(R.drawable.title_bar_rounded_top)
                    ColorPainter.paintBackground(titleBarLayout, R.color.black_alpha0)
                } else {
                    titleBarLayout.setBackgroundResource(R.drawable.gradient_title_bar_overlay_rounded_top)
                }
            }
        }

        // fade out our first set of views and fade in the second set

        // badges
        component.binding.topBadge.alpha = visibleTitleBarFraction
        component.binding.bottomBadge.alpha = visibleTitleBarFraction

        // divider
        val dividerLp = component.binding.divider.layoutParams
        // If the maximum were 15 px, a fraction of 0.4 would give a 6 px divider, truncated by
        // toInt.
        dividerLp.height = (visibleTitleBarFraction * dividerMaxHeight).toInt()
        component.binding.divider.layoutParams = dividerLp

        // avatar
        component.binding.avatar.alpha = MathUtil.clamp(visibleTitleBarFraction, 0f, .99f)
        // Avatar alpha is capped at 0.99. The top margin starts at minus half the layout's height
        // and moves up by avatarOffset as the header collapses: a height of 80 and an offset of
        // 120 at fraction 0.5 give -40 - 60 = -100.
        val avatarLP = component.binding.avatarAndTagLayout.layoutParams as ViewGroup.MarginLayoutParams
        val baseTopMargin = (-component.binding.avatarAndTagLayout.height / 2).toFloat()
        avatarLP.topMargin = (baseTopMargin -
            (1 - visibleTitleBarFraction) * avatarOffset).toInt()
        component.binding.avatarAndTagLayout.layoutParams = avatarLP


        // text views
        component.binding.expandedTitle.alpha = visibleTitleBarFraction // On Header Expanded Title
        // Scales the height captured at construction, not the current height, so shrinking does
        // not compound across callbacks.
        val expandedTitleHeight = expandedTitleHeight * visibleTitleBarFraction
        val expandedTitleLp = component.binding.expandedTitle.layoutParams
        expandedTitleLp.height = expandedTitleHeight.toInt()
        component.binding.expandedTitle.layoutParams = expandedTitleLp

        val titleAlpha = 1 - (10 * visibleTitleBarFraction)
        component.binding.title.alpha = titleAlpha // On Header Title

        component.binding.expandedContext.alpha = visibleTitleBarFraction // On Header Expanded Context
        val expandedContextHeight = expandedContextHeight * visibleTitleBarFraction
        val expandedContextLp = component.binding.expandedContext.layoutParams
        expandedContextLp.height = expandedContextHeight.toInt()
        component.binding.expandedContext.layoutParams = expandedContextLp

        // finally, set the fraction back to our variable
        lastFraction = visibleTitleBarFraction
    }
}
