package com.syrino.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/** The app's text view. */
open class CustomTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextView(context, attrs)
