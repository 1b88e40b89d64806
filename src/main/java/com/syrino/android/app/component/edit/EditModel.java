/*
 * Holds the state and handlers for an EditComponent: text, hint, input type, IME action, message
 * texts, error flag and one style per visual state. EditComponent writes text back on each edit
 * and reads everything else on populate.
 */
package com.syrino.android.app.component.edit;

import android.text.InputType;
import com.syrino.android.app.callbacks.MNBiConsumer;
import com.syrino.android.app.models.colors.MNColor;
import com.syrino.android.app.models.strings.MNString;
import com.syrino.android.app.ui.handlers.ClickHandler;
import com.syrino.android.app.ui.handlers.EditorActionHandler;
import com.syrino.android.app.ui.handlers.TextChangeHandler;
import com.syrino.android.ui.components.todo.base.BaseComponentModel;

public class EditModel extends BaseComponentModel {
    private MNString inputText = MNString.EMPTY;
    public MNString hintText = MNString.EMPTY;
    public int inputType = InputType.TYPE_CLASS_TEXT;
    public EditComponentImeOptions imeOptions = EditComponentImeOptions.ACTION_DONE;
    public TextChangeHandler textChangeHandler;
    public EditorActionHandler editorActionHandler;
    public MNBiConsumer focusChangeHandler;
    public MNString leftMessageText = MNString.EMPTY;
    public MNString rightMessageText = MNString.EMPTY;
    public ClickHandler rightMessageHandler;
    public boolean hasError;
    public EditComponentStyle defaultComponentStyle = new EditComponentStyle(MNColor.grey_4, MNColor.textPrimaryColor);
    /**
     * The focused and success styles start as the same object as the default style. A field
     * therefore looks the same in those states until they are reassigned.
     */
    public EditComponentStyle focusedComponentStyle = defaultComponentStyle;
    public EditComponentStyle errorComponentStyle = new EditComponentStyle(MNColor.red, MNColor.textPrimaryColor);
    public EditComponentStyle successComponentStyle = defaultComponentStyle;
    /**
     * Package-private one-shot flag; EditComponent clears it before it calls requestFocus on its
     * EditText.
     */
    boolean focusRequested;

    public MNString getInputText() { return inputText; }

    public void setInputText(MNString inputText) { this.inputText = inputText; }

    /**
     * Sets the flag and marks the model dirty, so the component's next populate moves focus into
     * the field.
     */
    public void requestFocus() {
        focusRequested = true;
        markDirty();
    }
}
