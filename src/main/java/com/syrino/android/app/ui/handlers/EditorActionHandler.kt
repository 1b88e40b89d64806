/*
 * Defines a single-method callback for an editor action.
 */
package com.syrino.android.app.ui.handlers

fun interface EditorActionHandler {
    fun onEditorAction()
}
