package com.syrino.android.features.settings.components

import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** State of a label row of the settings. */
class SettingsLabelModel : BaseComponentModel()
