package com.syrino.android.app.ui.handlers

/** Gets the text of an edit field after each change. */
fun interface TextChangeHandler {
    fun onTextChanged(text: String)
}
