package com.syrino.android.app.ui.handlers

import com.syrino.android.app.network.CommandError

/** Receives the error of a failed authorization. */
fun interface AuthErrorHandler {
    fun onAuthError(error: CommandError)
}
