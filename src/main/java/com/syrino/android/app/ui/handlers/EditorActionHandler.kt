package com.syrino.android.app.ui.handlers

/** Runs when the keyboard's action key (next, done) is pressed in an edit field. */
fun interface EditorActionHandler {
    fun onEditorAction()
}
