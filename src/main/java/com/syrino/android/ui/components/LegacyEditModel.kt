/*
 * Holds an edit field's text, clear-button flag, counter visibility and length limit.
 * setClearButton can only turn the button on, and a limit of 0 means no limit.
 */
package com.syrino.android.ui.components

import com.syrino.android.ui.components.todo.base.BaseComponentModel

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

    fun setShowInputLimit(show: Boolean) {
        showLimit = show
    }

    fun setInputLimit(limit: Int) {
        this.limit = limit
    }
}
