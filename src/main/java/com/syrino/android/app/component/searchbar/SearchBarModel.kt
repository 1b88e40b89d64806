package com.syrino.android.app.component.searchbar

import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** State of a search bar: the term typed in. */
class SearchBarModel : BaseComponentModel() {
    var searchTerm = ""
}
