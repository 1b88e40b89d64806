/*
 * Fill button style whose size and icon-to-text padding are set once in the constructor and
 * returned unchanged by both getters.
 */
package com.syrino.android.features.profile.screens;

import com.syrino.android.R;
import com.syrino.android.app.component.button.style.FillButtonStyle;
import com.syrino.android.app.models.dimensions.MNDimen;

public final class CompactFillButtonStyle extends FillButtonStyle
{
    public final int buttonSize;
    public final MNDimen iconTextPadding;

    public CompactFillButtonStyle()
    {
        buttonSize = 3;
        // The padding is resolved from the 8dp dimension resource once, when the style is built,
        // and every later getter call reuses that value.
        iconTextPadding = MNDimen.Companion.fromDimensionRes(R.dimen.pixel_8dp);
    }

    @Override
    public final int getButtonSize()
    {
        return buttonSize;
    }

    @Override
    public final MNDimen getIconTextPadding()
    {
        return iconTextPadding;
    }
}
