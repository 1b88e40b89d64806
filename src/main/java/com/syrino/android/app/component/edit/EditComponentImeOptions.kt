/*
 * IME actions an EditComponent can show, each carrying its EditorInfo constant.
 */
package com.syrino.android.app.component.edit

import android.view.inputmethod.EditorInfo

enum class EditComponentImeOptions(val imeAction: Int) {
    ACTION_NEXT(EditorInfo.IME_ACTION_NEXT),
    ACTION_DONE(EditorInfo.IME_ACTION_DONE),
}
