/*
 * Defines a single-method callback that receives a CommandError raised by an authentication
 * failure.
 */
package com.syrino.android.app.ui.handlers

import com.syrino.android.app.network.CommandError

fun interface AuthErrorHandler {
    fun onAuthError(error: CommandError)
}
