/*
 * TextView that also accepts an MNString and resolves it against the view's context at the time of
 * the call.
 */
package com.syrino.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.syrino.android.app.models.strings.MNString

open class CustomTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextView(context, attrs) {
    fun setText(text: MNString) = setText(text.get(context))
}
