/*
 * Defines a single-method callback receiving the new text after a change.
 */
package com.syrino.android.app.ui.handlers

fun interface TextChangeHandler {
    fun onTextChanged(text: String)
}
