package com.syrino.android.ui.components

import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** State of a [LegacyEditComponent]: the text, its length limit and the clear button. */
class LegacyEditModel : BaseComponentModel() {
    internal var text = ""
    internal var clearButton = false
    internal var showLimit = false
    internal var limit = 0

    fun setClearButton() {
        clearButton = true
    }

    fun setInputText(text: String) {
        this.text = text
    }

    /** Shows the length against the limit under the field. */
    fun setShowInputLimit(show: Boolean) {
        showLimit = show
    }

    /** The longest text the field takes; 0 for no limit. */
    fun setInputLimit(limit: Int) {
        this.limit = limit
    }
}
