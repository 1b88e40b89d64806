/*
 * Component model for a floating action button, with no state beyond its base model.
 */
package com.syrino.android.app.component.floatingactionbutton

import com.syrino.android.ui.components.todo.base.BaseComponentModel

class FloatingActionButtonModel : BaseComponentModel()
