package com.syrino.android.app.component.button;

import com.syrino.android.app.component.button.style.FillButtonStyle;
import com.syrino.android.app.models.strings.MNString;
import com.syrino.android.ui.components.todo.base.BaseComponentModel;

/** State of a {@link ButtonComponent}: its text and style. */
public class ButtonModel extends BaseComponentModel {
    private MNString buttonText = MNString.EMPTY;
    private FillButtonStyle componentStyle = new FillButtonStyle();

    public MNString getButtonText() { return buttonText; }

    public void setButtonText(MNString buttonText) { this.buttonText = buttonText; }

    public FillButtonStyle getComponentStyle() { return componentStyle; }

    public void setComponentStyle(FillButtonStyle componentStyle) { this.componentStyle = componentStyle; }
}
