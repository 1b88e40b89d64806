/*
 * Shows or hides the header indicator from an indicator list, but only when the left primary icon
 * is a drawer icon.
 */
package app.header.actions

import com.syrino.android.features.indicators.api.Indicators
import com.syrino.android.ui.components.headers.TitleComponent

class HeaderIndicatorUpdater(
    val component: TitleComponent
) : suspend (List<Indicators>) -> Unit {
    override suspend fun invoke(indicators: List<Indicators>) {
        val primaryLeftAsIcon = component.model.primaryLeftAsIcon
        if (primaryLeftAsIcon != null && primaryLeftAsIcon.isDrawerIcon()) {
            // An empty list has no activity, so it hides the indicator; either way the model is
            // marked dirty.
            if (indicators.any { it.hasAnyActivity }) {
                component.showIndicator(true)
                component.model.markDirty()
            } else {
                component.showIndicator(false)
                component.model.markDirty()
            }
        }
    }

}
