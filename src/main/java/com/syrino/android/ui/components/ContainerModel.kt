package com.syrino.android.ui.components

import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** State of a [ContainerComponent]. */
class ContainerModel : BaseComponentModel()
