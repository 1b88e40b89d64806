package com.syrino.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

/** The app's text field. */
open class CustomEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    EditText(context, attrs) {
    /** The text without surrounding blanks. */
    val trimmedText: String
        get() = text.toString().trim()
}
