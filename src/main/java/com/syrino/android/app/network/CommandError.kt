/*
 * Signals a failed Command, carrying the HTTP status, or 0 for transport and parse failures,
 * together with a message.
 */
package com.syrino.android.app.network

class CommandError(message: String?, val status: Int) : Exception(message) {

    fun isStatus(code: Int): Boolean = status == code
}
