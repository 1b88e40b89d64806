/*
 * Builds and refreshes a full-width text field with a row of two message labels below it.
 * createView wires the EditText's text, focus and editor-action events back into the EditModel and
 * its handlers. onPopulate pushes model state onto the views and picks a border style from the
 * error flag, focus and content. Typing flows into the model and clears its error, while a focus
 * request travels from model to view through a one-shot flag.
 */
package com.syrino.android.app.component.edit

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.extensions.dp
import com.syrino.android.ui.components.todo.base.BaseComponent

class EditComponent(model: EditModel) : BaseComponent<EditModel, LinearLayout>(model) {
    /**
     * These are assigned in createView; reading them before the view is created throws an
     * uninitialized-property exception.
     */
    private lateinit var edit: EditText
    private lateinit var leftMessage: TextView
    private lateinit var rightMessage: TextView

    init {
        setAsFullWidth()
    }

    override fun createView(context: Context) = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        edit = EditText(context).apply {
            isSingleLine = true
            doAfterTextChanged {
                // Typing overwrites the model text and clears any error, so the next onPopulate no
                // longer picks the error style.
                model.inputText = MNString.fromString(it.toString())
                model.hasError = false
                model.markDirty()
                model.textChangeHandler?.onTextChanged(it.toString())
            }
            // Focus changes mark the model dirty because the chosen style depends on whether the
            // field has focus.
            setOnFocusChangeListener { _, focused ->
                model.markDirty()
                model.focusChangeHandler?.accept(model, focused)
            }
            // Only the action matching the model's IME option is consumed and runs the handler.
            // Any other action returns false and is left to the system.
            setOnEditorActionListener { _, action, _ ->
                (action == model.imeOptions.imeAction).also { if (it) model.editorActionHandler?.onEditorAction() }
            }
        }
        leftMessage = TextView(context)
        rightMessage = TextView(context).apply { setOnClickListener { model.rightMessageHandler?.onAction(model) } }
        addView(edit)
        addView(LinearLayout(context).apply {
            // Zero width with weight 1 gives the left label all the space the right label leaves.
            addView(leftMessage, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            addView(rightMessage)
        })
    }

    override fun onPopulate(view: LinearLayout) {
        val context = view.context
        val text = model.inputText.get(context)
        // Text is set only when it differs, because setText fires doAfterTextChanged again, which
        // writes back to the model and clears the error.
        if (edit.text.toString() != text) edit.setText(text)
        if (edit.inputType != model.inputType) edit.inputType = model.inputType
        edit.hint = model.hintText.get(context)
        edit.imeOptions = model.imeOptions.imeAction
        // Error beats focus, focus beats non-blank text, and otherwise the default applies. For
        // example, a focused field with an error still shows the error style.
        val style = when {
            model.hasError -> model.errorComponentStyle
            edit.hasFocus() -> model.focusedComponentStyle
            text.isNotBlank() -> model.successComponentStyle
            else -> model.defaultComponentStyle
        }
        edit.background = GradientDrawable().apply {
            setStroke(view.dp(1), style.borderColor.argb)
            cornerRadius = view.dp(8).toFloat()
        }
        edit.setTextColor(style.textColor.argb)
        // This caps alpha at 0x80. textPrimaryColor 0xFF202124 becomes 0x80202124, about half
        // transparent. A color whose alpha lacks the top bit, such as 0x26, drops to alpha 0.
        edit.setHintTextColor(style.textColor.argb and 0x80FFFFFF.toInt())
        leftMessage.text = model.leftMessageText.get(context)
        leftMessage.setTextColor(style.borderColor.argb)
        rightMessage.text = model.rightMessageText.get(context)
        rightMessage.setTextColor(style.textColor.argb)
        // One-shot flag set by EditModel.requestFocus. It is cleared before requesting focus, so
        // later populates do not move focus again.
        if (model.focusRequested) {
            model.focusRequested = false
            edit.requestFocus()
        }
    }
}
