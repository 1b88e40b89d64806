package com.syrino.android.app.network

/** The failure of a network command: the server's message and the HTTP status (0 when no answer came). */
class CommandError(message: String?, val status: Int) : Exception(message) {

    fun isStatus(code: Int): Boolean = status == code
}
