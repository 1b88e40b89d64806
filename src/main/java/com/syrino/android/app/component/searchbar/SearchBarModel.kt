/*
 * Model holding the current search text, which starts empty and is updated by SearchBarComponent.
 */
package com.syrino.android.app.component.searchbar

import com.syrino.android.ui.components.todo.base.BaseComponentModel

class SearchBarModel : BaseComponentModel() {
    var searchTerm = ""
}
