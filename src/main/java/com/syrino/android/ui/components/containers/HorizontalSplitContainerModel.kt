/*
 * Sets the split container's left column width in dp; 0 shares the space by weight.
 */
package com.syrino.android.ui.components.containers

import com.syrino.android.ui.components.todo.base.BaseComponentModel

class HorizontalSplitContainerModel : BaseComponentModel() {
    var columnWidth = 0
}
