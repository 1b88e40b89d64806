/*
 * EditText that exposes its text with leading and trailing whitespace removed, worked out again on
 * each read.
 */
package com.syrino.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

open class CustomEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    EditText(context, attrs) {
    val trimmedText: String
        get() = text.toString().trim()
}
