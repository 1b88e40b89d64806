/*
 * Dialog dismissal callback that sends a back press to the application's main activity, but only
 * when it was constructed with true; the dismissal intent is never read.
 */
package com.syrino.android.features.profile.screens;

import android.content.Intent;

import com.syrino.android.app.callbacks.OnDialogDismissListener;
import com.syrino.android.contexts.MBApplication;

public final class BackOnDismissListener implements OnDialogDismissListener
{
    public final boolean backOnDismiss;

    public BackOnDismissListener(boolean backOnDismiss)
    {
        this.backOnDismiss = backOnDismiss;
    }

    @Override
    public final void onDismiss(Intent dataIntent)
    {
        if(backOnDismiss) { MBApplication.getMainActivity().onBackPressed(); }
    }
}
