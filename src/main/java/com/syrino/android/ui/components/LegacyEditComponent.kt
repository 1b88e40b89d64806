/*
 * Builds a text field with an optional clear button and a character counter underneath, driven by
 * a LegacyEditModel. Typing copies the text into the model, refreshes the counter and then tells
 * the optional TextChangeHandler, so the handler sees the new model text. onPopulate pushes the
 * limit, visibility, border and text back into the views.
 */
package com.syrino.android.ui.components

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.InputFilter
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import com.syrino.android.R
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.ui.handlers.TextChangeHandler
import com.syrino.android.extensions.dp
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.views.CustomTextView

class LegacyEditComponent(model: LegacyEditModel) : BaseComponent<LegacyEditModel, LinearLayout>(model) {
    private var style = 0
    private var textChangeHandler: TextChangeHandler? = null
    private lateinit var edit: EditText
    private lateinit var clear: ImageView
    private lateinit var counter: CustomTextView

    init {
        setAsFullWidth()
    }

    /**
     * Only 0 versus non-zero matters: any non-zero style draws a border in onPopulate.
     */
    fun setStyle(style: Int) {
        this.style = style
    }

    fun setTextChangeHandler(handler: TextChangeHandler) {
        textChangeHandler = handler
    }

    override fun createView(context: Context) = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        edit = EditText(context).apply {
            doAfterTextChanged {
                model.setInputText(it.toString())
                showCount()
                textChangeHandler?.onTextChanged(model.text)
            }
        }
        clear = ImageView(context).apply {
            setImageResource(R.drawable.close_24)
            // Clearing goes through setText, so the change listener updates the model and counter
            // just as typing does.
            setOnClickListener { edit.setText("") }
        }
        counter = CustomTextView(context).apply { gravity = Gravity.END }
        addView(LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            // Zero width with weight 1 lets the field fill the row beside the clear icon.
            addView(edit, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            addView(clear)
        })
        addView(counter, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
    }

    override fun onPopulate(view: LinearLayout) {
        // A limit of 0 removes any length filter.
        edit.filters = if (model.limit > 0) arrayOf(InputFilter.LengthFilter(model.limit)) else arrayOf()
        counter.visibility = if (model.showLimit) View.VISIBLE else View.GONE
        clear.visibility = if (model.clearButton) View.VISIBLE else View.GONE
        if (style != 0) edit.background = GradientDrawable().apply {
            setStroke(view.dp(1), MNColor.borderColor.argb)
            cornerRadius = view.dp(8).toFloat()
        }
        // Writes only when the text differs, because setText would re-run the change listener and
        // reset the cursor even when nothing changed.
        if (edit.text.toString() != model.text) edit.setText(model.text)
        showCount()
    }

    private fun showCount() {
        // Shows length over limit: "5/140" for five characters with a limit of 140, or "5/0" when
        // no limit is set.
        counter.text = "${model.text.length}/${model.limit}"
    }

    override fun withTopMarginRes(res: Int) = apply { super.withTopMarginRes(res) }

    override fun withHorizontalMarginsRes(res: Int) = apply { super.withHorizontalMarginsRes(res) }
}
