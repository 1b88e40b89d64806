/*
 * Shows a tip as a popup anchored to a target view. The popup holds the message and a button that
 * dismisses it. TipTarget wraps the anchor view, and both classes are built only through their
 * companion factories. Each show() call creates a new PopupWindow.
 */
package com.syrino.android.ui.overlays.tips

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.views.CustomTextView

class TipTarget private constructor(val view: View) {
    companion object {
        fun fromView(view: View) = TipTarget(view)
    }
}

class TipWithButton private constructor(private val message: MNString, private val target: TipTarget) {
    fun show() {
        val context = target.view.context
        val popup = PopupWindow(context)
        popup.contentView = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(CustomTextView(context).apply { setText(message) })
            addView(Button(context).apply {
                setText(R.string.got_it)
                setOnClickListener { popup.dismiss() }
            })
        }
        // Places the popup below the target view, aligned with its left edge.
        popup.showAsDropDown(target.view)
    }

    companion object {
        fun create(text: MNString, target: TipTarget) = TipWithButton(text, target)
    }
}
