package com.syrino.android.ui.components.containers

import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** State of a [HorizontalSplitContainerComponent]. */
class HorizontalSplitContainerModel : BaseComponentModel() {
    /** Width of the left column in dp; 0 lets it fill what the right one leaves. */
    var columnWidth = 0
}
