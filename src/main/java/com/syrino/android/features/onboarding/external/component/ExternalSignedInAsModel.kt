/*
 * A component model that adds nothing to BaseComponentModel.
 */
package com.syrino.android.features.onboarding.external.component

import com.syrino.android.ui.components.todo.base.BaseComponentModel

class ExternalSignedInAsModel : BaseComponentModel()
