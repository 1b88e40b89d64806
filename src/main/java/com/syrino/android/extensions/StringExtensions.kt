/*
 * Converts a plain string to MNString through MNString.fromString.
 */
package com.syrino.android.extensions

import com.syrino.android.app.models.strings.MNString

fun String.toMNString(): MNString = MNString.fromString(this)
