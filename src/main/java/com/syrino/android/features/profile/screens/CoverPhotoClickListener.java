/*
 * Debounced click handler for the cover photo dialog whose behaviour is fixed by the action code
 * at construction: 0 cancels the dialog, and any other value opens the photo library.
 */
package com.syrino.android.features.profile.screens;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CoverPhotoClickListener extends DebouncingOnClickListener
{
    public final int action;
    public final LegacyCoverPhotoDialog dialog;

    public CoverPhotoClickListener(LegacyCoverPhotoDialog dialog, int action)
    {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void doClick(View view)
    {
        switch (action) {
            case 0:
                dialog.cancel();
                break;
            default:
                dialog.gotoPhotoLibrary();
                break;
        }
    }
}
