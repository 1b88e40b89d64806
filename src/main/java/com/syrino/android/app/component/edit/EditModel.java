package com.syrino.android.app.component.edit;

import com.syrino.android.app.models.strings.MNString;
import com.syrino.android.ui.components.todo.base.BaseComponentModel;

/** State of an {@link EditComponent}: the text typed in. */
public class EditModel extends BaseComponentModel {
    private MNString inputText = MNString.EMPTY;

    public MNString getInputText() { return inputText; }

    public void setInputText(MNString inputText) { this.inputText = inputText; }
}
