/*
 * Pairs a string resource title with an optional action.
 */
package com.syrino.android.data.models

import androidx.annotation.StringRes
import com.syrino.android.app.callbacks.MNAction

class ActionWithTitle(@StringRes val title: Int, val action: MNAction? = null)
