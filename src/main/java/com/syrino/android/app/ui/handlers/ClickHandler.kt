package com.syrino.android.app.ui.handlers

import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** Click callback of a component model; gets the model tapped. */
fun interface ClickHandler {
    fun onAction(model: BaseComponentModel)
}
