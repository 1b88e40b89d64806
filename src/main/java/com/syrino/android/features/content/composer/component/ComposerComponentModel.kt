/*
 * Model owning one draft post, created with the model and never reassigned.
 */
package com.syrino.android.features.content.composer.component

import com.syrino.android.features.content.shared.data.DraftPost
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class ComposerComponentModel : BaseComponentModel() {
    val draftPost = DraftPost()
}
