/*
 * A component model with no members of its own, used as the row model for the about entry.
 */
package com.syrino.android.features.settings.components

import com.syrino.android.ui.components.todo.base.BaseComponentModel

class SettingsLabelModel : BaseComponentModel()
