/*
 * Holds the state of a filled button: text, style, optional icon, horizontal anchor and a
 * wrap-content flag. ButtonComponent reads this state when it lays out and populates its view.
 */
package com.syrino.android.app.component.button;

import com.syrino.android.app.component.button.style.FillButtonStyle;
import com.syrino.android.app.callbacks.MNConsumer;
import com.syrino.android.app.component.HorizontalAlignment;
import com.syrino.android.app.models.strings.MNString;
import com.syrino.android.app.ui.handlers.ClickHandler;
import com.syrino.android.ui.components.todo.base.BaseComponentModel;

public class ButtonModel extends BaseComponentModel {
    private MNString buttonText = MNString.EMPTY;
    private FillButtonStyle componentStyle = new FillButtonStyle();

    public MNString getButtonText() { return buttonText; }

    public void setButtonText(MNString buttonText) { this.buttonText = buttonText; }

    /**
     * These package-private fields are read directly by ButtonComponent, which is in the same
     * package. An iconResId of 0 means no icon, and a null horizontalAnchor leaves gravity
     * unchanged.
     */
    int iconResId;
    HorizontalAlignment horizontalAnchor;
    boolean wrapContentWidth;

    public void setIconResId(int iconResId) { this.iconResId = iconResId; }

    public void setHorizontalAnchor(HorizontalAlignment anchor) { horizontalAnchor = anchor; }

    /**
     * One-way switch: nothing here resets the flag, so once set the model keeps a wrap-content
     * width.
     */
    public void setWrapContentWidth() { wrapContentWidth = true; }

    /**
     * Adapts a consumer to the base ClickHandler. The clicked model passed in is ignored, and the
     * consumer always receives this ButtonModel.
     */
    public void setOnClickHandler(MNConsumer<? super ButtonModel> handler) { setOnClickHandler((ClickHandler) m -> handler.accept(this)); }

    public FillButtonStyle getComponentStyle() { return componentStyle; }

    public void setComponentStyle(FillButtonStyle componentStyle) { this.componentStyle = componentStyle; }
}
