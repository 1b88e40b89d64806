package com.syrino.android.app.component.floatingactionbutton

import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** State of a floating action button. */
class FloatingActionButtonModel : BaseComponentModel()
