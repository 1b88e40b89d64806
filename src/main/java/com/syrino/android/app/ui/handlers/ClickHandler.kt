/*
 * Defines a single-method callback invoked with the component model that was clicked.
 */
package com.syrino.android.app.ui.handlers

import com.syrino.android.ui.components.todo.base.BaseComponentModel

fun interface ClickHandler {
    fun onAction(model: BaseComponentModel)
}
